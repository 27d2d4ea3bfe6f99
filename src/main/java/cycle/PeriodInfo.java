/*
 * Mutable holder for one cycle start date with its menstrual and cycle lengths. It is built from a
 * stored record and then moved forward in place by the calendar builder to each following
 * predicted start.
 */
package cycle;

public class PeriodInfo {

    /**
     * 最后一次生理期年
     */
    private int year;
    /**
     * 最后一次生理期月(1-12)
     */
    private int month;
    /**
     * 最后一次生理期日
     */
    private int day;
    /**
     * 生理期
     */
    private int menstrualPeriod;
    /**
     * 生理周期
     */
    private int physiologicalPeriod;

    public int getDay() {
        return day;
    }

    public int getMonth() {
        return month;
    }

    public int getMenstrualPeriod() {
        return menstrualPeriod;
    }

    public int getYear() {
        return year;
    }

    /**
     * Cycle length in days. getInfo writes exactly this many cells whenever it is at least
     * getMenstrualPeriod.
     */
    public int getPhysiologicalPeriod() {
        return physiologicalPeriod;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public void setMenstrualPeriod(int menstrualPeriod) {
        this.menstrualPeriod = menstrualPeriod;
    }

    public void setYear(int year) {
        this.year = year;
    }

    public void setPhysiologicalPeriod(int physiologicalPeriod) {
        this.physiologicalPeriod = physiologicalPeriod;
    }
}
