/*
 * Holds one profile row: a string resource id for the title, the display text, and the InfoType
 * ProfileActivity uses to pick an editor. @Keep stops code shrinking from removing or renaming the
 * class.
 */
package com.dravelio.ring.user.profile;

import androidx.annotation.Keep;

@Keep
public class ProfileBean {
    private int title;
    private String info;
    private InfoType type;

    public int getTitle() {
        return title;
    }

    public void setTitle(int title) {
        this.title = title;
    }

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public InfoType getType() {
        return type;
    }

    public void setType(InfoType type) {
        this.type = type;
    }

    public enum InfoType {
        GENDER, BIRTHDAY, HEIGHT, WEIGHT, STEP_LENGTH
    }
}
