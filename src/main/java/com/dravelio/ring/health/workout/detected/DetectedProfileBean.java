/*
 * Holds one row of the detected-workout list: the row kind, a string resource id used as its
 * title, and an untyped value shown for it.
 */
package com.dravelio.ring.health.workout.detected;

public class DetectedProfileBean {

    public enum InfoType {
        /**  开始时间  */
        StartTime,
        /**  结束时间  */
        EndTime,
        /**  锻炼小类型  */
        Workout,
    }

    private InfoType type;
    private int title;
    /**
     * The value depends on the row kind. The view model stores a formatted time String for
     * StartTime and EndTime rows and an int resource id for Workout rows, so readers cast by type.
     */
    private Object info;

    public Object getInfo() {
        return info;
    }

    public int getTitle() {
        return title;
    }

    public InfoType getType() {
        return type;
    }

    public void setInfo(Object info) {
        this.info = info;
    }

    public void setTitle(int title) {
        this.title = title;
    }

    public void setType(InfoType type) {
        this.type = type;
    }

    @Override
    public String toString() {
        return "DetectedProfileBean{" +
                "type=" + type +
                ", title=" + title +
                ", info='" + info + '\'' +
                '}';
    }
}
