/*
 * Immutable key and value strings set at construction, with getters only.
 */
package app.result;

public abstract class AxisLabel {

    private String key;
    private String value;

    public AxisLabel(String key, String value) {
        this.key = key;
        this.value = value;
    }

    public String getValue() {
        return this.value;
    }

    public String getKey() {
        return this.key;
    }
}
