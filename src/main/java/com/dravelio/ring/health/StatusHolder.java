/*
 * Mutable pair of an int type and an enabled flag, posted through the workout status event; it has
 * setters but no getters.
 */
package com.dravelio.ring.health;

public class StatusHolder {
    private int type;
    private boolean enabled;

    public StatusHolder(int type,boolean enabled){
        this.type = type;
        this.enabled = enabled;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public StatusHolder(){};
}
