/*
 * A per-thread long value that each thread first reads as 0L.
 */
package dynamite.loader;

public final class LongLocal extends ThreadLocal {
    @Override
    public final Object initialValue() {
        return 0L;
    }
}
