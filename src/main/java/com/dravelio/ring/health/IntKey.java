/*
 * Wraps an int as a MapKey whose equality and hash depend only on that int.
 */
package com.dravelio.ring.health;

import keys.MapKey;

public class IntKey implements MapKey {

    private final int value;

    public IntKey(int value) {
        this.value = value;
    }

    @Override
    public int getValue() {
        return value;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Exact class match: a subclass instance never equals an IntKey, even with the same value.
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        IntKey intKey = (IntKey) obj;
        return intKey.value == value;
    }

    @Override
    public int hashCode() {
        return value;
    }
}
