package app.compat;

/**
 * Holds any two objects.
 */
final public class ObjectPair {

    /**
     * First value
     */
    final public Object first;

    /**
     * Second value
     */
    final public Object second;

    /**
     * The constructor
     *
     * @param first  First value
     * @param second Second value
     */
    public ObjectPair(Object first, Object second) {
        // Both values are stored exactly as passed and neither is checked, so either may be null.
        this.first = first;
        this.second = second;
    }

    public void accept(Object o) {
    }
}
