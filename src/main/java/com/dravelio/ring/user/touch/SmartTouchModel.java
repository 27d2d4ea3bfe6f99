/*
 * Holds one selectable touch action for the selection list. name, icon and active are resource ids
 * that SmartTouchAdapter passes to setText and setImageResource. readBookMode matters only when
 * touchType is READER. isChecked carries the single selection that SmartTouchSelectDialog keeps.
 */
package com.dravelio.ring.user.touch;

import com.caltenex.ble.conn.type.CRPReadBookMode;
import com.caltenex.ble.conn.type.CRPRemoteControlType;

public class SmartTouchModel {
    private int name;
    private int icon;
    /**
     * A string resource id that the adapter shows in tv_active for non-reader rows.
     */
    private int active;
    private CRPRemoteControlType touchType;
    /**
     * Read by the adapter only for READER items, and written there when one of the two reader
     * options is tapped.
     */
    private CRPReadBookMode readBookMode;
    /**
     * Set and cleared by SmartTouchSelectDialog so that only the clicked item is true.
     */
    private boolean isChecked;
    /**
     * 0 selects the smart-touch labels and 1 the tap-motion labels in SmartTouchAdapter.
     */
    private int mode;//0智能触控，1点动视频

    public int getActive() {
        return active;
    }

    public int getIcon() {
        return icon;
    }

    public int getMode() {
        return mode;
    }

    public int getName() {
        return name;
    }

    public CRPReadBookMode getReadBookMode() {
        return readBookMode;
    }

    public CRPRemoteControlType getTouchType() {
        return touchType;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setActive(int active) {
        this.active = active;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public void setName(int name) {
        this.name = name;
    }

    public void setReadBookMode(CRPReadBookMode readBookMode) {
        this.readBookMode = readBookMode;
    }

    public void setTouchType(CRPRemoteControlType touchType) {
        this.touchType = touchType;
    }

    @Override
    public String toString() {
        return "SmartTouchModel{"
                + "name=" + name
                + ", icon=" + icon
                + ", active=" + active
                + ", touchType=" + touchType
                + ", readBookMode=" + readBookMode
                + ", isChecked=" + isChecked
                + ", mode=" + mode
                + '}';
    }
}
