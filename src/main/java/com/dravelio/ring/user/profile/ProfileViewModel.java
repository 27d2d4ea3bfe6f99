/*
 * Builds the profile rows and the recommended step length summary from stored preferences, and
 * writes edits back. Rows read MeasureUnit, where 0 selects cm and kg and any other value selects
 * ft/in and lb. loadProfileItems returns a new LiveData on every call, while profileSummary is one
 * field updated by refreshSummary. A height edit also derives a step length unless the user set
 * one explicitly, then refreshes the summary. A birthday edit publishes the new age on the shared
 * event view model and requests today's timed heart rate history from the band.
 */
package com.dravelio.ring.user.profile;

import android.app.Application;
import android.content.Context;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.caltenex.ble.conn.type.CRPHistoryDay;
import com.dravelio.ring.R;
import com.dravelio.ring.RingApplication;

import app.flags.StepLengthFlag;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import app.util.DateUtils;

import app.prefs.UserBirthdaySettings;
import app.prefs.GenderSettings;
import app.prefs.HeightSettings;
import app.prefs.StepLength;
import app.prefs.UserWeight;
import app.prefs.MeasureUnit;

import device.command.BandCommander;

public class ProfileViewModel extends AndroidViewModel {
    MutableLiveData<String> profileSummary = null;

    public ProfileViewModel(Application application) {
        super(application);
        profileSummary = new MutableLiveData<>();
    }

    /**
     * Used for both height and step length. With unit 0 the value is shown as cm; otherwise it is
     * treated as total inches and split, so 70 gives 70 / 12 = 5 feet and 70 % 12 = 10 inches.
     */
    private String formatValue(Context context, int value, int unit) {
        String text;
        if (unit == 0) {
            int cmHeight = value;
            text = String.format(context.getString(R.string.unit_height_cm), cmHeight);
        } else {
            int inchHeight = value;
            int feet = inchHeight / 12;
            int inch = inchHeight % 12;
            text = String.format(context.getString(R.string.unit_height_ft), feet, inch);
        }
        return text;
    }

    /**
     * Nothing is converted here: the stored number is formatted as-is, and only the unit string
     * depends on unit.
     */
    private String formatWeight(Context context, int value, int unit) {
        String weightUnit = unit == 0
                ? context.getString(R.string.unit_weight_kg)
                : context.getString(R.string.unit_weight_lb);
        int weight = value;
        return String.format(weightUnit, weight);
    }

    private ProfileBean createBirthdayItem(Context context) {
        ProfileBean profileBean = new ProfileBean();
        profileBean.setType(ProfileBean.InfoType.BIRTHDAY);
        profileBean.setTitle(R.string.title_people_birthday);
        String birthdayText;
        Date birthday = UserBirthdaySettings.getBirthday();
        birthdayText = DateUtils.formatDate(birthday, context.getString(R.string.date_format));
        profileBean.setInfo(birthdayText);
        return profileBean;
    }

    private ProfileBean createGenderItem(Context context) {
        ProfileBean profileBean = new ProfileBean();
        profileBean.setType(ProfileBean.InfoType.GENDER);
        profileBean.setTitle(R.string.title_people_gender);
        // Only 1 shows male; every other stored value shows female.
        String genderStr = GenderSettings.getGender2() == 1
                ? context.getString(R.string.male)
                : context.getString(R.string.femaleL);
        profileBean.setInfo(genderStr);
        return profileBean;
    }

    private ProfileBean createHeightItem(Context context, int unit) {
        ProfileBean profileBean = new ProfileBean();
        profileBean.setType(ProfileBean.InfoType.HEIGHT);
        profileBean.setTitle(R.string.title_height);
        int storedHeight = HeightSettings.getStoredHeight();
        profileBean.setInfo(formatValue(context, storedHeight, unit));
        return profileBean;
    }

    private ProfileBean createStepLengthItem(Context context, int unit) {
        ProfileBean profileBean = new ProfileBean();
        profileBean.setType(ProfileBean.InfoType.STEP_LENGTH);
        profileBean.setTitle(R.string.title_step_length);
        int stepLength = StepLength.getCurrentStepLength();
        profileBean.setInfo(formatValue(context, stepLength, unit));
        return profileBean;
    }

    private ProfileBean createWeightItem(Context context, int unit) {
        ProfileBean profileBean = new ProfileBean();
        profileBean.setType(ProfileBean.InfoType.WEIGHT);
        profileBean.setTitle(R.string.title_people_weight);
        int storedWeight = UserWeight.getWeight();
        profileBean.setInfo(formatWeight(context, storedWeight, unit));
        return profileBean;
    }

    public MutableLiveData<String> getProfileSummary() {
        return profileSummary;
    }

    /**
     * Rows are built synchronously in the order gender, height, weight, birthday, step length. The
     * LiveData already holds the list when returned, so a new observer receives it at once.
     */
    public LiveData<List<ProfileBean>> loadProfileItems(Context context) {
        int currentMeasuringSystem = MeasureUnit.getMeasurementSystem();
        MutableLiveData<List<ProfileBean>> profileLiveData = new MutableLiveData<>();
        List<ProfileBean> infoList = new ArrayList<>();
        infoList.add(createGenderItem(context));
        infoList.add(createHeightItem(context, currentMeasuringSystem));
        infoList.add(createWeightItem(context, currentMeasuringSystem));
        infoList.add(createBirthdayItem(context));
        infoList.add(createStepLengthItem(context, currentMeasuringSystem));
        profileLiveData.setValue(infoList);
        return profileLiveData;
    }

    public void updateBirthday(Date birthday) {
        UserBirthdaySettings.setBirthday(birthday);
        // The age is read back after storing, so ageLive gets the value derived from the new
        // birthday.
        int age = UserBirthdaySettings.getAge();
        RingApplication.eventViewModel.ageLive.setValue(age);
        CRPHistoryDay today = CRPHistoryDay.TODAY;
        BandCommander.getInstance().queryHistoryTimingHeartRate(today);
    }

    /**
     * The meaning of index depends on the type. For gender it is a position in GENDER_VALUES; for
     * height, weight and step length it is passed along with measurementSystem to the matching
     * setting. Only a height change refreshes the summary.
     */
    public void updateProfileInfo(ProfileBean.InfoType infoType, int index, int measurementSystem) {
        switch (infoType) {
            case GENDER:
                GenderSettings.setGender(index);
                // index is a position in GENDER_VALUES, so it must be within that array.
                RingApplication.eventViewModel.genderLive.setValue(GenderSettings.GENDER_VALUES[index]);
                break;
            case HEIGHT:
                HeightSettings.saveHeight(measurementSystem, index);
                // Runs after saveHeight, so the derivation reads the new height.
                updateStepLengthForHeight(measurementSystem);
                // The application context is used because this view model holds no activity
                // context.
                Context context = RingApplication.getAppContext();
                this.refreshSummary(context);
                break;
            case WEIGHT:
                UserWeight.setWeight(measurementSystem, index);
                break;
            case STEP_LENGTH:
                StepLength.setStepLength(measurementSystem, index);
                // Marks step length as user-set, which stops later height edits from overwriting
                // it in updateStepLengthForHeight.
                StepLengthFlag.setStepLengthSet(true);
                break;
            default:
                break;
        }
    }

    /**
     * Its argument is the measurement system passed by updateProfileInfo. Height is read back in
     * cm after saveHeight, so the derivation always uses centimetres.
     */
    private void updateStepLengthForHeight(int measurementSystem) {
        boolean isStepLengthSet = StepLengthFlag.isStepLengthSet();
        // A user-chosen step length is kept unchanged.
        if (isStepLengthSet) {
            return;
        }
        int storedHeight = HeightSettings.getHeightCm();
        StepLength.setStepLengthFromHeight(measurementSystem, storedHeight);
    }

    /**
     * Height is always read in cm and turned into a step length for the current system, then
     * formatted by formatValue, so an imperial result shows as feet and inches.
     */
    public void refreshSummary(Context context) {
        int currentMeasuringSystem = MeasureUnit.getMeasurementSystem();
        int height = HeightSettings.getHeightCm();
        int stepLength = StepLength.getStepLengthForUnit(currentMeasuringSystem, height);
        String summary = formatValue(context, stepLength, currentMeasuringSystem);
        profileSummary.setValue(summary);
    }
}
