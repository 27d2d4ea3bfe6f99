/*
 * Shows the user's gender, height, weight, birthday and step length as a list and lets each row be
 * edited in a dialog. loadData observes a newly built item list from ProfileViewModel and the
 * recommended step length summary. A confirmed dialog saves through the view model, sends user
 * info to the band, and observes a fresh list so the rows update. The first_open_app preference,
 * read in initBinding, decides the mode: as a first-run step the screen shows a Done button
 * leading to the function guide and hides the back arrow; otherwise it closes on back. When opened
 * from the splash on first open, it also resets the unit settings and runs the privacy check.
 */
package com.dravelio.ring.user.profile;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.core.splashscreen.SplashScreen;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.ui.dialog.DateSelectDialog;
import app.ui.dialog.PrivacyDialog;
import app.ui.dialog.UserInfoDialog;

import com.amap.api.location.AMapLocationClient;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dravelio.frame.base.BaseDbActivity;
import com.dravelio.ring.R;
import com.dravelio.ring.common.component.ActionBarHelper;
import com.dravelio.ring.databinding.ActivityProfileBinding;
import com.dravelio.ring.user.firstguide.FunctionGuideActivity;

import app.analytics.AppContextHolder;

import java.util.Date;

import app.prefs.DeviceInfo;

import app.prefs.PrivacyPolicySettings;
import app.prefs.UserBirthdaySettings;
import app.prefs.GenderSettings;
import app.prefs.HeightSettings;
import app.prefs.StepLength;
import app.prefs.UserWeight;
import app.prefs.TemperatureUnit;
import app.prefs.MeasureUnit;

import app.temperature.PreferenceStore;

import com.chad.library.adapter.base.listener.OnItemClickListener;

import statusbar.StatusBarHelper;

import device.command.BleCommandSender;

public class ProfileActivity extends BaseDbActivity<ActivityProfileBinding> implements View.OnClickListener, OnItemClickListener {
    private final ProfileAdapter adapter = new ProfileAdapter();
    private ProfileViewModel viewModel;
    /**
     * initBinding assigns this before its own call to setActionBar, which reads it.
     */
    private boolean firstOpenApp;

    /**
     * @param context      上下文
     * @param formSplash 启动页面启动
     */
    public static Intent createIntent(Context context, boolean formSplash) {
        Intent intent = new Intent(context, ProfileActivity.class);
        // The key must match the one read in initBinding.
        intent.putExtra("form_splash", formSplash);
        return intent;
    }

    /**
     * Each call gets a new LiveData from loadProfileItems and adds another observer bound to this
     * activity's lifecycle. The save methods call it again to rebuild the rows.
     */
    private void observeProfileList() {
        viewModel.loadProfileItems(this).observe(this, adapter::setList);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_profile;
    }

    @Override
    protected void initViewModel() {
        viewModel = getViewModelProvider().get(ProfileViewModel.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The splash screen has to be installed before super.onCreate.
        SplashScreen.installSplashScreen(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Logs a page-view event for this screen on every resume.
        AppContextHolder.getInstance().logEvent("ProfileActivity", "信息设置页");
    }

    /**
     * 设置 appBar ,内含 toolBar 与 expandedTitle
     */
    @Override
    protected void setActionBar() {
        ActionBarHelper helper = new ActionBarHelper(binding.barTitle.appbar);
        helper.bindTitleViews(binding.barTitle.tvTitle, binding.barTitle.tvExpandedTitle);
        setSupportActionBar(binding.barTitle.toolbar);
        // On first open the back arrow is made INVISIBLE, which keeps its space, and gets no
        // listener, so Done is the only way forward.
        if (firstOpenApp) {
            binding.barTitle.ivTitleBack.setVisibility(View.INVISIBLE);
        } else {
            binding.barTitle.ivTitleBack.setOnClickListener(this);
        }
        setDoneButtonVisible(firstOpenApp);
        // The status bar, app bar, toolbar layout and toolbar all get window_background, so the
        // collapsing bar matches the page.
        StatusBarHelper.setStatusBarColor(this, getResources().getColor(R.color.window_background));
        int colorWindowBackground = ContextCompat.getColor(this, R.color.window_background);
        binding.barTitle.appbar.setBackgroundColor(colorWindowBackground);
        binding.barTitle.toolbarLayout.setBackgroundColor(colorWindowBackground);
        binding.barTitle.toolbar.setBackgroundColor(colorWindowBackground);
    }

    @Override
    protected void initBinding() {
        boolean formSplash = getIntent().getBooleanExtra("form_splash", false);
        // Defaults to true when the preference is unset.
        firstOpenApp = PreferenceStore.getInstance().getBoolean("first_open_app", true);

        // The unit reset and privacy check need both conditions: started from the splash and the
        // first-open flag still true.
        if (formSplash && firstOpenApp) {
            MeasureUnit.syncMeasurementSystem();
            TemperatureUnit.resetTempSystem();
            checkPrivacyPolicy();
        }

        setActionBar();
        setTitle();
        setupRecyclerView();
        setupListeners();
    }

    private void setTitle() {
        binding.barTitle.tvTitle.setText(R.string.bar_title_info_setup);
        binding.barTitle.tvExpandedTitle.setText(R.string.bar_title_info_setup);
        binding.barTitle.ivTitleBack.setImageResource(R.drawable.ic_back);
    }

    private void setupRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        binding.rcvProfile.setLayoutManager(layoutManager);
        binding.rcvProfile.setHasFixedSize(true);
        binding.rcvProfile.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
    }

    private void setupListeners() {
        binding.btnDone.setOnClickListener(this);
    }

    @Override
    protected void loadData() {
        observeProfileList();
        observeRecommendStepLength();
        viewModel.refreshSummary(this);
    }

    private void observeRecommendStepLength() {
        viewModel.getProfileSummary().observe(this, this::showStepLengthText);
    }

    private void showStepLengthText(String text) {
        binding.tvRecommendStepLength.setText(getString(R.string.hint_step_length, text));
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The adapter here is this screen's ProfileAdapter, so its items are ProfileBean. Birthday
        // opens a date picker; every other type opens the generic info dialog.
        ProfileBean profileBean = (ProfileBean) adapter.getData().get(position);
        ProfileBean.InfoType type = profileBean.getType();
        if (type == ProfileBean.InfoType.BIRTHDAY) {
            showBirthdayPicker();
        } else {
            showInfoPicker(type);
        }
    }

    private void showBirthdayPicker() {
        Date initialDate = UserBirthdaySettings.getBirthday();
        new DateSelectDialog(this)
                .setInitialDate(initialDate)
                .setType("birthday")
                .setOnDateSelectedListener(new DateSelectDialog.OnDateSelectedListener() {
                    @Override
                    public void onDateChosen(Date date) {
                        // Saves and rebuilds the list, then pushes the updated user info to the
                        // band.
                        saveBirthday(date);
                        BleCommandSender.getInstance().setUserInfo();
                    }
                })
                .show();
    }

    /**
     * Outside the China region, the policy is marked accepted and the map location client's
     * privacy flags are set without asking. Inside it, an unaccepted policy shows a dialog that
     * back and outside touches cannot dismiss: disagree closes this screen, agree records
     * acceptance and sets the same flags. Users who already accepted see nothing.
     */
    private void checkPrivacyPolicy() {
        boolean isChinese = DeviceInfo.isChinaRegion();
        if (!isChinese) {
            PrivacyPolicySettings.setPrivacyPolicyAccepted();
            AMapLocationClient.updatePrivacyShow(this, true, true);
            AMapLocationClient.updatePrivacyAgree(this, true);
            return;
        }
        boolean accept = PrivacyPolicySettings.isPrivacyPolicyAccepted();
        if (!accept) {
            PrivacyDialog dialog = new PrivacyDialog(this);
            dialog.setClickListener(new PrivacyDialog.PrivacyActionListener() {
                @Override
                public void onDisagree(PrivacyDialog dialog) {
                    dialog.dismiss();
                    ProfileActivity.this.finish();
                }

                @Override
                public void onAgree(PrivacyDialog dialog) {
                    dialog.dismiss();
                    PrivacyPolicySettings.setPrivacyPolicyAccepted();
                    AMapLocationClient.updatePrivacyShow(ProfileActivity.this, true, true);
                    AMapLocationClient.updatePrivacyAgree(ProfileActivity.this, true);
                }
            });
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
            dialog.show();
        }
    }

    private void showInfoPicker(ProfileBean.InfoType type) {
        new UserInfoDialog(this, type)
                .setOnConfirmListener(new UserInfoDialog.OnConfirmListener() {
                    @Override
                    public void onConfirm(ProfileBean.InfoType type, int index, int measurementSystem) {
                        saveProfileInfo(type, index, measurementSystem);
                        BleCommandSender.getInstance().setUserInfo();
                    }
                })
                .show();
    }

    @Override
    @SuppressLint("NonConstantResourceId")
    public void onClick(View view) {
        int id = view.getId();
        // Done and the back arrow share one path: first run goes to the function guide, otherwise
        // back. Either way the profile values are logged afterwards.
        if (id == R.id.btn_done || id == R.id.iv_title_back) {
            if (firstOpenApp) {
                openFunctionGuide();
            } else {
                onBackPressed();
            }
            trackProfileSettings();
        }
    }

    private void openFunctionGuide() {
        startActivity(new Intent(this, FunctionGuideActivity.class));
    }

    /**
     * Builds text values and sends each through logError under its own key: age, weight with the
     * lbs unit string appended, height in cm, and step length from getStepLengthCmFromInches with
     * the cm string.
     */
    private void trackProfileSettings() {
        String male = getString(R.string.male);
        int currentAge = UserBirthdaySettings.getAge();
        String age = String.valueOf(currentAge);
        String female = getString(R.string.femaleL);
        int currentWeight = UserWeight.getWeightCurrentUnit();
        String weight = currentWeight + getString(R.string.unit_lbs);
        int heightCm = HeightSettings.getHeightCm();
        String height = heightCm + getString(R.string.unit_cm);
        int step = StepLength.getStepLengthCmFromInches();
        String stepLength = step + getString(R.string.unit_cm);
        // Gender starts as the male string and is replaced by the female one only when getGender2
        // returns 0, so any other value logs male.
        if (GenderSettings.getGender2() == 0) {
            male = female;
        }

        AppContextHolder.getInstance().logError("user_age", age);
        AppContextHolder.getInstance().logError("user_gender", male);
        AppContextHolder.getInstance().logError("user_weight", weight);
        AppContextHolder.getInstance().logError("user_height", height);
        AppContextHolder.getInstance().logError("user_step_size", stepLength);
    }

    private void setDoneButtonVisible(boolean firstOpenApp) {
        if (firstOpenApp) {
            binding.btnDone.setVisibility(View.VISIBLE);
        } else {
            binding.btnDone.setVisibility(View.GONE);
        }
    }

    /**
     * Re-observing brings up a new list holding the saved value; the earlier LiveData keeps its
     * old list.
     */
    private void saveBirthday(Date birthday) {
        viewModel.updateBirthday(birthday);
        observeProfileList();
    }

    private void saveProfileInfo(ProfileBean.InfoType infoType, int index, int measurementSystem) {
        viewModel.updateProfileInfo(infoType, index, measurementSystem);
        observeProfileList();
    }
}
