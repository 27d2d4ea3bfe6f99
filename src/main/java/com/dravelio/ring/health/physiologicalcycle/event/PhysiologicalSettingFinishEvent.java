package com.dravelio.ring.health.physiologicalcycle.event;

/**
 * Posted by the cycle guide's pages: finish is true once the settings page has all it needs.
 */
public class PhysiologicalSettingFinishEvent {
    /**
     * False while the page still lacks something.
     */
    private final boolean finish;

    public PhysiologicalSettingFinishEvent(boolean finish) {
        this.finish = finish;
    }

    public boolean isFinish() {
        return finish;
    }
}
