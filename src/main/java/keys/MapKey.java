package keys;

/**
 * A key for maps and sets that stands for one int value: keys with the same value are equal and
 * hash alike.
 */
public interface MapKey {

    /**
     * hashCode must follow equals, for example by returning this value, or map and set lookups
     * miss.
     */
    int getValue();

    /**
     * True when the other object is a key of the same kind with the same value.
     */
    @Override
    boolean equals(Object obj);

    @Override
    int hashCode();
}
