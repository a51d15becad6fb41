package text;

/**
 * Joins strings through a StringBuilder.
 */
public final class StringUtils {

    /**
     * Appends every part to sb in order and returns the result.
     */
    public static String concat(StringBuilder sb, String... parts) {
        for (String part : parts) {
            sb.append(part);
        }
        // sb keeps what was appended, so reusing it returns earlier text followed by these parts.
        return sb.toString();
    }
}
