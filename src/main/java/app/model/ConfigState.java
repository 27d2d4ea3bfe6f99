/*
 * Holds an active flag, an enabled flag and a level, all set only in the constructor and read back
 * through getters.
 */
package app.model;

public class ConfigState {

    private boolean isActive;
    private boolean isEnabled;
    private int level;

    public ConfigState(boolean isActive, boolean enabled, int level) {
        this.isActive = isActive;
        this.isEnabled = enabled;
        this.level = level;
    }

    public int getLevel() {
        return level;
    }

    public boolean isEnabled() {
        return isEnabled;
    }

    public boolean isActive() {
        return isActive;
    }

}
