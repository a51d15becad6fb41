package app.compat;

import a7.ei2;
import a7.hb1;

/**
 * Holds any two objects.
 */
final public class ObjectPair implements ValueCallback, hb1 {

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

    @Override
    public void accept(Object o) {
        ei2 value = (ei2) o;

    }
}
