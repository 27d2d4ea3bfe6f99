/*
 * Adds a list of items to the key and value label; the list reference is stored and returned as
 * given, with no element type.
 */
package app.result;

import java.util.List;

public class SleepGroup extends AxisLabel {
    private final List items;

    public SleepGroup(List items, String key, String value) {
        super(key, value);
        this.items = items;
    }

    public List getItems() {
        return items;
    }
}
