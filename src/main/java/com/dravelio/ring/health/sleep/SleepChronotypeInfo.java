package com.dravelio.ring.health.sleep;

/**
 * The user's sleep chronotype as shown on the sleep page: its name and a short summary. Both are
 * null when the night has no chronotype.
 */
public class SleepChronotypeInfo {

    /**
     * Each field is null until its own setter runs; nothing sets them together.
     */
    private String type;
    private String description;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
