package cycle;

import androidx.lifecycle.MutableLiveData;

import com.dravelio.ring.common.db.entity.PhysiologicalPeriodEntity;

import app.calendar.GuideStatus;
import app.dao.PeriodRepository;
import app.db.DaoSessionHolder;
import app.prefs.RangeOptions;
import app.util.DateUtils;

import java.util.Date;

/**
 * The three values the cycle guide asks for: cycle length, menstrual length (both in days) and
 * the first day of the last period. The picker LiveData carry the position to preselect in the
 * picker's range, the text and date LiveData the value to show. postValue lets calls come from
 * any thread.
 */
public class CycleSettingState {

    /**
     * Preselected in the pickers while nothing is set.
     */
    private static final int DEFAULT_CYCLE_DAYS = 28;
    private static final int DEFAULT_MENSTRUAL_DAYS = 5;

    /**
     * Each picker value is a position in the picker's range, not a day count.
     */
    private final MutableLiveData<Integer> cyclePickerLive = new MutableLiveData<>();

    private final MutableLiveData<String> cycleTextLive = new MutableLiveData<>();

    private final MutableLiveData<Integer> menstrualPickerLive = new MutableLiveData<>();

    private final MutableLiveData<String> menstrualTextLive = new MutableLiveData<>();

    private final MutableLiveData<Date> datePickerLive = new MutableLiveData<>();

    private final MutableLiveData<Date> lastDateLive = new MutableLiveData<>();

    /**
     * The three values stay null until they are set; isComplete needs all of them.
     */
    private Integer cycleDays;

    private Integer menstrualDays;

    private Date lastDate;

    public MutableLiveData<Integer> getCyclePickerLive() {
        return cyclePickerLive;
    }

    public MutableLiveData<String> getCycleTextLive() {
        return cycleTextLive;
    }

    public MutableLiveData<Integer> getMenstrualPickerLive() {
        return menstrualPickerLive;
    }

    public MutableLiveData<String> getMenstrualTextLive() {
        return menstrualTextLive;
    }

    public MutableLiveData<Date> getDatePickerLive() {
        return datePickerLive;
    }

    public MutableLiveData<Date> getLastDateLive() {
        return lastDateLive;
    }

    /**
     * Shows the values of the latest stored record, when there is one, so the guide run again
     * starts from them.
     */
    public void loadSettings() {
        PhysiologicalPeriodEntity latest = new PeriodRepository().getLatest();
        if (latest == null) {
            return;
        }
        // Each value is taken only when the record has it, so a partly filled record leaves the
        // rest unset and the guide incomplete.
        if (latest.getPhysiologicalPeriod() != null) {
            setCycleDays(latest.getPhysiologicalPeriod());
        }
        if (latest.getMenstrualPeriod() != null) {
            setMenstrualDays(latest.getMenstrualPeriod());
        }
        if (latest.getLastMenstrualDate() != null) {
            setLastDate(latest.getLastMenstrualDate());
        }
    }

    public void requestCycleDays() {
        // The default only picks the preselected row. It is not stored, so cycleDays stays null
        // until a value is chosen.
        cyclePickerLive.postValue(RangeOptions.getLongRangeIndex(cycleDays == null ? DEFAULT_CYCLE_DAYS : cycleDays));
    }

    public void requestMenstrualDays() {
        menstrualPickerLive.postValue(RangeOptions.getShortRangeIndex(menstrualDays == null ? DEFAULT_MENSTRUAL_DAYS : menstrualDays));
    }

    /**
     * The date picker opens at the set day, or at today.
     */
    public void requestLastDate() {
        datePickerLive.postValue(lastDate == null ? new Date() : lastDate);
    }

    /**
     * The text is the day count as plain digits; for example, 28 shows as "28".
     */
    public void setCycleDays(int days) {
        cycleDays = days;
        cycleTextLive.postValue(String.valueOf(days));
    }

    public void setMenstrualDays(int days) {
        menstrualDays = days;
        menstrualTextLive.postValue(String.valueOf(days));
    }

    public void setLastDate(Date date) {
        lastDate = date;
        lastDateLive.postValue(date);
    }

    /**
     * save() writes whatever is set, so call this first.
     */
    public boolean isComplete() {
        return cycleDays != null && menstrualDays != null && lastDate != null;
    }

    /**
     * Stores the values as the latest cycle record and marks the guide as done. A record for the
     * same last period day is replaced rather than added again, so re-running the guide does not
     * lay the same cycle out twice.
     */
    public void save() {
        PhysiologicalPeriodEntity entity = new PhysiologicalPeriodEntity();
        // Only the latest record is compared. An older record with the same day is not found, and
        // a new row is added.
        PhysiologicalPeriodEntity latest = new PeriodRepository().getLatest();
        if (latest != null && latest.getLastMenstrualDate() != null
                && DateUtils.isSameDay(latest.getLastMenstrualDate(), lastDate)) {
            // Taking the latest record's id makes insertOrReplace overwrite that row; without an
            // id, the entity is stored as a new row.
            entity.setId(latest.getId());
        }
        entity.setPhysiologicalPeriod(cycleDays);
        entity.setMenstrualPeriod(menstrualDays);
        entity.setLastMenstrualDate(lastDate);
        DaoSessionHolder.getInstance().getDaoSession().getPhysiologicalPeriodEntityDao().insertOrReplace(entity);
        // The guide is marked done only after the record is written.
        GuideStatus.markGuideComplete();
    }
}
