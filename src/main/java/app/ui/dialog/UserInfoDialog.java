/*
 * Shows a bottom-anchored wheel picker for one profile field, such as gender, birth year, weight,
 * step length or height, chosen by InfoType. Construction captures the current measurement-system
 * value as initialPosition. onCreate passes that value to loadOptions, which chooses the option
 * list and selected row from the matching settings helper. It also passes it to updateUnit, which
 * shows a unit label for weight, height and step length when unit systems are supported. Done
 * reports the type, the wheel index and initialPosition to an optional listener before dismissing.
 */
package app.ui.dialog;

import com.dravelio.ring.R;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.dravelio.ring.databinding.DialogUserInfoChooceBinding;
import com.dravelio.ring.user.profile.ProfileBean;

import java.util.ArrayList;
import java.util.List;

import app.chart2.UnitSystem;
import app.prefs.GenderSettings;
import app.prefs.HeightSettings;
import app.prefs.MeasureUnit;
import app.prefs.StepLength;
import app.prefs.UserBirthdaySettings;

import logging.Logger;

public class UserInfoDialog extends Dialog {
    /**
     * This may stay null; onConfirm checks it before calling.
     */
    private OnConfirmListener listener;

    /**
     * This is null until initViews, so setOptions, setSelectedPosition and showUnit throw if
     * called before onCreate.
     */
    private DialogUserInfoChooceBinding binding = null;

    /**
     * This is read once at construction, so a measurement-system change while the dialog exists is
     * not seen here.
     */
    private final int initialPosition = MeasureUnit.getMeasurementSystem();

    private final ProfileBean.InfoType infoType;

    public UserInfoDialog(Context context, ProfileBean.InfoType infoType) {
        // dialog theme resource
        super(context, R.style.center_dialog_style);
        this.infoType = infoType;
    }

    private void initViews() {
        binding = DialogUserInfoChooceBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.tvDone.setOnClickListener(this::onConfirm);
        binding.tvCancel.setOnClickListener(this::onCancel);
    }

    private void setupWindow() {
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams attributes = window.getAttributes();
        DisplayMetrics metrics = getContext().getResources().getDisplayMetrics();
        attributes.height = (int) (metrics.heightPixels * 0.4);
        attributes.width = metrics.widthPixels;
        window.setAttributes(attributes);
        setCanceledOnTouchOutside(true);
    }

    private void onCancel(View view) {
        dismiss();
    }

    /**
     * Units are shown only when UnitSystem.isSupported and the field is weight, height or step
     * length; gender and birthday never get one.
     */
    private boolean supportsUnits(ProfileBean.InfoType infoType) {
        if (!UnitSystem.isSupported()) return false;

        switch (infoType) {
            case WEIGHT:
            case HEIGHT:
            case STEP_LENGTH:
                return true;
            case GENDER:
            case BIRTHDAY:
            default:
                return false;
        }
    }

    /**
     * Gender and birthday return an empty list, but supportsUnits stops updateUnit before it
     * reaches that case.
     */
    private List getUnits(Context context, ProfileBean.InfoType infoType) {
        List units = new ArrayList();
        switch (infoType) {
            case GENDER:
                break;
            case BIRTHDAY:
                break;
            case WEIGHT:
                units = getWeightUnits(context);
                break;
            case HEIGHT:
                units = getLengthUnits(context);
                break;
            case STEP_LENGTH:
                units = getLengthUnits(context);
                break;
        }
        return units;
    }

    /**
     * The wheel index goes out as the new position, with initialPosition as the old one, so the
     * listener decides what changed.
     */
    private void onConfirm(View view) {
        int index = binding.wpUserInfo.getCurrentItemPosition();
        Logger.log("user info position: " + index);
        if (listener != null) {
            listener.onConfirm(infoType, index, initialPosition);
        }
        dismiss();
    }

    /**
     * Each branch sets both the option list and its starting row from the same helper. A type not
     * listed leaves options null, and the wheel keeps its layout defaults.
     */
    public void loadOptions(Context context, ProfileBean.InfoType infoType, int initialValue) {
        List options = null;
        int position = 0;
        switch (infoType) {
            case GENDER:
                options = GenderSettings.getGenderLabels(context);
                position = GenderSettings.getGenderIndex();
                break;
            case BIRTHDAY:
                options = UserBirthdaySettings.getBirthYearOptions();
                position = UserBirthdaySettings.getBirthYearSpan();
                break;
            case WEIGHT:
                options = app.prefs.UserWeight.getWeightOptions(initialValue);
                position = app.prefs.UserWeight.getWeightIndex(initialValue);
                break;
            case STEP_LENGTH:
                options = StepLength.getStepLengthOptions(initialValue);
                position = StepLength.getStepLengthIndex(initialValue);
                break;
            case HEIGHT:
                options = HeightSettings.getHeightOptions(initialValue);
                position = HeightSettings.heightToIndex(initialValue);
                break;
        }
        if (options != null) {
            setOptions(options);
            setSelectedPosition(position);
        }
    }

    public void updateUnit(Context context, ProfileBean.InfoType infoType, int position) {
        if (supportsUnits(infoType)) {
            List units = getUnits(context, infoType);

            // position must be 0 or 1 here, because the unit lists have two entries and subList
            // throws otherwise. For example, WEIGHT with position 1 gives the single-entry list
            // holding the lb string.
            List subUnits = units.subList(position, position + 1);
            if (!subUnits.isEmpty()) {
                showUnit((String) subUnits.get(0));
            }
        }
    }

    /**
     * The order is the index mapping used by updateUnit: 0 is kg and 1 is lb.
     */
    public static List getWeightUnits(Context context) {
        List<String> units = new ArrayList<String>();

        String unitKg = context.getString(R.string.unit_kg);
        String unitLb = context.getString(R.string.unit_lb);

        units.add(unitKg);
        units.add(unitLb);

        return units;
    }

    /**
     * The order matters as it does for weight: 0 is the metric label and 1 is the imperial label.
     */
    public static List getLengthUnits(Context context) {
        List<String> units = new ArrayList<String>();

        String unitMetric = context.getString(R.string.unit_length_metric);
        String unitImperial = context.getString(R.string.unit_length_imperial);

        units.add(unitMetric);
        units.add(unitImperial);

        return units;
    }

    public void setSelectedPosition(int position) {
        Logger.log("renderUserInfo: " + position);
        binding.wpUserInfo.setSelectedItemPosition(position);
    }

    public void setOptions(List options) {
        binding.wpUserInfo.setData(options);
    }

    public void showUnit(String unit) {
        // The unit view is made visible only here, so fields without a unit keep the layout's own
        // visibility.
        binding.tvUserInfoUnit.setVisibility(View.VISIBLE);
        binding.tvUserInfoUnit.setText(unit);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViews();
        setupWindow();
        // Both calls below use binding, so they must follow initViews. The same initialPosition
        // serves as the initial value and as the unit index.
        loadOptions(getContext(), infoType, initialPosition);
        updateUnit(getContext(), infoType, initialPosition);
    }

    public UserInfoDialog setOnConfirmListener(OnConfirmListener listener) {
        this.listener = listener;
        return this;
    }

    public interface OnConfirmListener {
        void onConfirm(ProfileBean.InfoType infoType, int newPosition, int oldPosition);
    }
}
