/*
 * Hosts the app's bottom-navigation shell. It builds a menu of Lottie-animated tabs, connects it
 * to a NavController, and makes the second tab either a recovery or an hour destination, depending
 * on the recovery mode resolved from the bound device settings. Observers on the shared
 * RingApplication.eventViewModel react to connection state, finished sync steps and loading
 * toggles, and these drive a sync progress bar. iconIds and lottieRawIds are parallel lists: index
 * i holds a tab's menu id and its animation resource, and selectedIndex points into both.
 * Notification-permission requests go through PermissionHelper, which calls back into the
 * package-private hooks here.
 */
package com.dravelio.ring;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.navigation.ui.NavigationUI;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.airbnb.lottie.LottieDrawable;
import com.google.android.material.bottomnavigation.BottomNavigationMenuView;
import com.dravelio.frame.base.BaseVbActivity;
import com.dravelio.ring.common.ble.broadcast.LocaleChangeReceiver;
import com.dravelio.ring.common.db.entity.WorkOutRecordsEntity;
import com.dravelio.ring.common.helper.TodayProgressBarHelper;
import com.dravelio.ring.databinding.ActivityMainBinding;
import com.dravelio.ring.health.LoadingProgressView;
import com.dravelio.ring.health.ProgressBarViewModel;
import com.dravelio.ring.health.meditation.utils.AppContextHolder;
import com.dravelio.ring.health.recovery.RecoveryGenerationMode;
import com.dravelio.ring.health.recovery.RecoveryModeUtils;
import com.dravelio.ring.health.sleep.utils.SleepEndManager;

import app.ring.notify.NotificationMonitorStarter;

import app.dao.WorkOutRecordsDao;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import app.prefs.DeviceInfo;

import device.DeviceSettings;
import account.AccountManager;
import ble.BleManager;
import device.DeviceManager;

import app.chart2.LottieUtils;

import device.command.BandCommander;
import device.command.BandServiceHelper;

import logging.Logger;

import app.ui.dialog.ThemedDialogBuilder;

import navigation.ActivityNavigator;

import bleevent.BleEventManager;

import permission.PermissionCallback;
import permission.PermissionChecker;

public class MainActivity extends BaseVbActivity<ActivityMainBinding> {

    /**
     * Passed to the notification monitor starter in applyWindowStyle.
     */
    MainActivity selfRef = this;
    private static final String EXTRA_DATA_FROM_HISTORY = "extra_data_from_history";
    private static final String EXTRA_DATE = "extra_date";
    private static final String EXTRA_BAND_DATA_TYPE = "extra_band_data_type";
    private NavController navController;
    private MaterialDialog dialog;
    private ProgressBarViewModel progressViewModel;
    /**
     * Cleared after the first enable-Bluetooth request, so checkBluetoothEnabled prompts at most
     * once per activity instance even though onResume calls it repeatedly.
     */
    private boolean bluetoothPromptAllowed = true;
    /**
     * Starts at -1 so the first selection can never match the same-item early return in
     * onNavItemSelected.
     */
    private int selectedItemId = -1;
    /**
     * Position of the current tab in iconIds. After a menu rebuild, the tab is reselected by
     * position, so index 1 lands on whichever of recovery or hour now exists.
     */
    private int selectedIndex = 0;
    /**
     * Set just before a programmatic reselection of a rebuilt menu, so onNavItemSelected does not
     * drop a selection whose id equals selectedItemId.
     */
    private boolean itemReselectPending = false;
    /**
     * Mirrors the last value delivered by progressLoadingEvent, and gates step counting and
     * fast-finish handling.
     */
    private boolean progressLoading = false;

    private BleEventManager h5BleEvent = BleEventManager.getInstance();

    /**
     * Registered as the BLE event listener in MainPresenter.
     */
    private ActivityCallback myHandler = new ActivityCallback(this);

    // menu item ids and the lottie animation shown for each of them
    private List<Integer> iconIds = new ArrayList<>();
    private List<Integer> lottieRawIds = new ArrayList<>();
    Menu navMenu;

    /**
     * Refreshed on every connection-state change; may be null, which populateMenu checks before
     * the ECG test.
     */
    DeviceSettings band;


    private void initNavigation() {
        getWindow().setNavigationBarColor(ContextCompat.getColor(this, R.color.color_FFFFFF));
        applyWindowStyle();
        navController = Navigation.findNavController(this, R.id.nav_host_fragment_activity_main);
        // Clearing the tint list lets the Lottie icons draw in their own colours instead of a
        // uniform tint.
        binding.navView.setItemIconTintList(null);
        NavigationUI.setupWithNavController(binding.navView, navController);
        // Needs navMenu and band already set by initBinding.
        populateMenu();
    }

    private void setupBottomNav() {
        final MainActivity self = this;
        // Replaces the selection listener NavigationUI installed, so every selection passes
        // through onNavItemSelected, which navigates itself.
        binding.navView.setOnNavigationItemSelectedListener(self::onNavItemSelected);
        // Selecting index 0 runs onNavItemSelected, which sets selectedItemId and selectedIndex
        // for the first time.
        binding.navView.setSelectedItemId(iconIds.get(0));
        // The navigation view's first child is taken as its menu view to reach each item view; the
        // listeners return true, so long presses are consumed.
        BottomNavigationMenuView navigationMenuView = (BottomNavigationMenuView) binding.navView.getChildAt(0);
        for (int i = 0; i < navigationMenuView.getChildCount(); i++) {
            View.OnLongClickListener myListener = new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    return true;
                }
            };
            navigationMenuView.getChildAt(i).setOnLongClickListener(myListener);
        }
    }

    private RecoveryGenerationMode getRecoveryMode() {
        return RecoveryModeUtils.resolveGenerationMode(band);
    }

    public static Intent getCallingIntent(Context context) {
        return new Intent(context, MainActivity.class);
    }

    /**
     * The date, data type and history flag travel as extras. onNewIntent forwards any extras
     * bundle to tabSelectedEvent with the current tab id added.
     */
    public static Intent getHistoryIntent(Context context, Date date, int bandDataType, boolean need) {
        Intent intent = new Intent(context, MainActivity.class);
        intent.putExtra(EXTRA_DATE, date);
        intent.putExtra(EXTRA_BAND_DATA_TYPE, bandDataType);
        intent.putExtra(EXTRA_DATA_FROM_HISTORY, need);
        return intent;
    }

    @Override
    protected void initViewModel() {
        progressViewModel = new ProgressBarViewModel(this.getApplication());
    }

    @Override
    protected void initBinding() {

        // Read first, because both recovery-mode checks below resolve from band.
        band = DeviceManager.getInstance().getSettings();

        // Always five ids in fixed order. Slot 1 is recovery or hour and is rewritten by
        // onConnectStateChanged. The ECG id stays at index 3 even when populateMenu leaves that
        // item out, so lookups by id can find no menu item.
        iconIds.add(R.id.navigation_today);
        iconIds.add(isRecoveryMode() ? R.id.navigation_recovery : R.id.navigation_hour);
        iconIds.add(R.id.navigation_wear);
        iconIds.add(R.id.navigation_ecg);
        iconIds.add(R.id.navigation_user);

        lottieRawIds.add(R.raw.navigation_watch);
        lottieRawIds.add(isRecoveryMode() ? R.raw.navigation_recovery : R.raw.navigation_hour);
        lottieRawIds.add(R.raw.navigation_wear);
        lottieRawIds.add(R.raw.navigation_ecg);
        lottieRawIds.add(R.raw.navigation_mine);

        Logger.info("boundBand:" + band);

        // Must be set before initNavigation, because populateMenu adds items through navMenu.
        navMenu = binding.navView.getMenu();

        // onConnectStateChanged acts only on codes 0 and 2; other codes just refresh band.
        RingApplication.eventViewModel.connectionState.observe(this, integer -> {
            onConnectStateChanged(integer);
        });

        initNavigation();
        setupBottomNav();
        requestNotificationPermissionIfNeeded();

        observeEvents();

        MainActivity self = this;
        RingApplication.eventViewModel.eventU0.observe(self, type -> {
            updateSynchronizeProgress(type);
        });

        RingApplication.eventViewModel.progressLoadingEvent.observe(self, show -> {
            self.updateLoadingState(show);
        });

        // Registers myHandler as the BLE event listener.
        MainPresenter();
    }

    /**
     * Both branches reset the bar. Hiding it also clears the helper's requested and responded info
     * types, so the next sync starts counting from empty.
     */
    private void updateLoadingState(boolean enable) {
        Logger.info("updateLoadingState : enable " + enable);
        progressLoading = enable;
        if (enable) {
            binding.llTodayPb.setVisibility(View.VISIBLE);
            binding.pbSynchronizeData.resetProgress();
        } else {
            binding.llTodayPb.setVisibility(View.GONE);
            binding.pbSynchronizeData.resetProgress();
            TodayProgressBarHelper.getInstance().clearResponseInfoTypes();
            TodayProgressBarHelper.getInstance().clearRequestInfoTypes();
        }
    }

    private void observeEvents() {
        MainActivity mainActivity = this;
        RingApplication.eventViewModel.progressFastFinishEvent.observe(this, aBoolean -> {
            mainActivity.onProgressBarFastFinish(aBoolean);
        });

        // On completion the bar posts false to progressLoadingEvent, which comes back through the
        // observer in initBinding as updateLoadingState(false).
        this.binding.pbSynchronizeData.setReadyProgressListener(new LoadingProgressView.ReadyProgressListener() {
            @Override
            public void onCompleted() {
                Logger.info("SynchronizeDataProgressBar onCompleted ");
                RingApplication.eventViewModel.progressLoadingEvent.postValue(false);
            }

            @Override
            public void onProgress(int progress) {

            }
        });
    }

    /**
     * The flag's value is only logged. The bar jumps to its end only while loading and while the
     * helper reports recovery pending.
     */
    private void onProgressBarFastFinish(Boolean aBoolean) {
        if (progressLoading) {
            if (TodayProgressBarHelper.getInstance().isRecoveryPending()) {
                Logger.info("progressBarFastFinishEvent aBoolean: " + aBoolean + "  isProgressLoading: " + progressLoading);
                binding.pbSynchronizeData.fastFinish();
            }
        }
    }

    /**
     * Ignored unless loading. Each finished info type restarts the timeout countdown (stop, then
     * start) and advances the bar by one step.
     */
    private void updateSynchronizeProgress(TodayProgressBarHelper.InfoType type) {
        if (!progressLoading) {
            return;
        }
        Logger.info("updateSynchronizeProgress: " + type + " finish");
        progressViewModel.stopTimeOutCountDown();
        progressViewModel.startTimeOutCountDown();
        binding.pbSynchronizeData.stepProgress();
    }

    /**
     * Codes 2 and 0 rebuild the menu and reselect the tab at selectedIndex. Code 2 also starts
     * loading and the timeout. Code 0 while loading with DeviceInfo.isBandState() true starts a
     * reconnect timer with 15; any other code 0 hides the bar.
     */
    private void onConnectStateChanged(Integer aBoolean) {
        Logger.info("connectStateChangeEvent state: " + aBoolean);
        band = DeviceManager.getInstance().getSettings();
        if (aBoolean == 2 || aBoolean == 0) {
            binding.navView.getMenu().clear();
            populateMenu();
            // Slot 1 is updated after repopulating, so the reselection below finds the id now in
            // the menu. For example, with selectedIndex 1 and recovery now visible,
            // navigation_recovery is selected.
            iconIds.set(1, isRecoveryMode() ? R.id.navigation_recovery : R.id.navigation_hour);
            lottieRawIds.set(1, isRecoveryMode() ? R.raw.navigation_recovery : R.raw.navigation_hour);
            // Without this flag, reselecting the same id would return early and leave the fresh
            // menu item without its icon setup and navigation.
            itemReselectPending = true;
            binding.navView.setSelectedItemId(iconIds.get(selectedIndex));
            if (aBoolean == 2) {
                binding.pbSynchronizeData.startLoading();
                progressViewModel.startTimeOutCountDown();
                RingApplication.eventViewModel.progressLoadingEvent.postValue(true);
            } else if (progressLoading && DeviceInfo.isBandState()) {
                progressViewModel.startReconnectTimer(15);
            } else {
                RingApplication.eventViewModel.progressLoadingEvent.postValue(false);
            }
        }
    }

    /**
     * Adds items in the same order as iconIds. The second item uses the same isRecoveryMode test
     * as slot 1, and ECG is added only when band is non-null and supports it.
     */
    private void populateMenu() {
        navMenu.add(0, R.id.navigation_today, 0, R.string.nav_record).setIcon(LottieUtils.createLottieAnimation(R.raw.navigation_watch, binding.navView));
        if (isRecoveryMode()) {
            binding.navView.getMenu().add(0, R.id.navigation_recovery, 0, R.string.nav_recovery).setIcon(LottieUtils.createLottieAnimation(R.raw.navigation_recovery, binding.navView));
        } else {
            navMenu.add(0, R.id.navigation_hour, 0, R.string.nav_trend).setIcon(LottieUtils.createLottieAnimation(R.raw.navigation_hour, binding.navView));
        }
        navMenu.add(0, R.id.navigation_wear, 0, R.string.nav_wear).setIcon(LottieUtils.createLottieAnimation(R.raw.navigation_wear, binding.navView));
        if (band != null && band.supportsEcg()) {
            navMenu.add(0, R.id.navigation_ecg, 0, R.string.nav_ecg).setIcon(LottieUtils.createLottieAnimation(R.raw.navigation_ecg, binding.navView));
        }
        navMenu.add(0, R.id.navigation_user, 0, R.string.nav_mine).setIcon(LottieUtils.createLottieAnimation(R.raw.navigation_mine, binding.navView));
    }

    /**
     * Resolved again on each call from the current band.
     */
    private boolean isRecoveryMode() {
        return RecoveryModeUtils.isVisible(getRecoveryMode());
    }

    /**
     * endSleep runs on every selection, including ones dropped by the same-id check. The loop
     * gives the previous item a newly built Lottie icon, gives the chosen item one too, and
     * records its index. Then it navigates, plays the new icon, and publishes the tab id with the
     * history flag false.
     */
    private boolean onNavItemSelected(MenuItem item) {
        SleepEndManager.getInstance().endSleep();
        if (selectedItemId == item.getItemId() && !itemReselectPending) {
            return false;
        }
        for (int idx = 0; idx < iconIds.size(); idx++) {
            if (selectedItemId == iconIds.get(idx)) {
                MenuItem previousItem = binding.navView.getMenu().findItem(selectedItemId);
                if (previousItem != null) {
                    previousItem.setIcon(LottieUtils.createLottieAnimation(lottieRawIds.get(idx), binding.navView));
                }
            }
            if (item.getItemId() == iconIds.get(idx)) {
                Logger.info("item position " + idx);
                binding.navView.getMenu().findItem(item.getItemId()).setIcon(LottieUtils.createLottieAnimation(lottieRawIds.get(idx), binding.navView));
                selectedIndex = idx;
            }
        }
        navController.navigate(item.getItemId());
        ((LottieDrawable) item.getIcon()).playAnimation();
        selectedItemId = item.getItemId();


        Bundle bundle = new Bundle();
        bundle.putInt("extra_tab_item_id", selectedItemId);
        bundle.putBoolean("extra_data_from_history", false);
        // setValue delivers synchronously and must run on the main thread, where selection
        // callbacks arrive.
        RingApplication.eventViewModel.tabSelectedEvent.setValue(bundle);
        // Cleared only after a successful selection, so a pending rebuild reselection is consumed
        // exactly once.
        itemReselectPending = false;
        return true;
    }

    public void requestNotificationPermissionIfNeeded() {
        // POST_NOTIFICATIONS is a runtime permission only from API 33; below that nothing is
        // requested.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            PermissionHelper.requestPostNotifications(this);
        }
    }

    /**
     * Set after a denial with rationale. From then on, requestPermissionWithCallback shows the
     * explanation dialog instead of proceeding straight to the system request.
     */
    protected boolean permissionDenied = false;

    /**
     * Called by PermissionHelper when the permission is held or granted; no action here.
     */
    void onPermissionGranted() {

    }


    /**
     * Reached on a denial where a rationale should be shown. Without a stored callback it restarts
     * the whole request. Otherwise it routes the stored callback through the explanation dialog
     * and marks the permission denied.
     */
    void onStoragePermissionDenied() {
        Logger.info("showDeniedForStorage");
        if (pendingCallback == null) {
            requestNotificationPermissionIfNeeded();
            return;
        }
        this.requestNotificationPermission(pendingCallback);
        this.permissionDenied = true;
    }


    /**
     * Stored by requestPermissionWithCallback and reused after a denial.
     */
    private PermissionCallback pendingCallback;

    /**
     * Prompts only when prompting is still allowed, a band state is recorded and Bluetooth is off.
     */
    private void checkBluetoothEnabled() {
        if (!bluetoothPromptAllowed) {
            return;
        }
        if (!DeviceInfo.isBandState()) {
            return;
        }
        if (!BleManager.getInstance().isBluetoothEnable()) {
            requestEnableBluetooth();
            bluetoothPromptAllowed = false;
        }
    }


    public void requestEnableBluetooth() {
        // From API 31, the enable request needs BLUETOOTH_CONNECT. 0 is PERMISSION_GRANTED, so
        // without the grant this returns silently.
        if (31 <= Build.VERSION.SDK_INT && ContextCompat.checkSelfPermission(
                this, "android.permission.BLUETOOTH_CONNECT"
        ) != 0) {
            return;
        }

        // The catch keeps a failure to start the system enable screen from crashing the activity.
        try {
            Intent intent = new Intent(
                    android.bluetooth.BluetoothAdapter.ACTION_REQUEST_ENABLE
            );
            this.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public void showBluetoothDialog() {
        // Unlike checkBluetoothEnabled, this ignores bluetoothPromptAllowed.
        if (DeviceInfo.isBandState() && !BleManager.getInstance().isBluetoothEnable()) {
            ActivityNavigator.showBluetoothTip(this);
        }

    }

    /**
     * If the permission is missing, the explanation dialog decides whether the callback runs;
     * otherwise the callback runs at once.
     */
    private void requestNotificationPermission(@NonNull PermissionCallback callback) {
        boolean hasNotificationPermissions = PermissionChecker.hasSelfPermissions(this, Manifest.permission.POST_NOTIFICATIONS);
        if (!hasNotificationPermissions) {
            showPermissionDialog(R.string.notification_uses_permission, callback);
        } else {
            callback.proceed();
        }
    }


    void onPermissionDenied() {

    }

    private void applyWindowStyle() {
        // Starts the notification monitor service; this runs from initNavigation before the nav
        // controller is looked up.
        new NotificationMonitorStarter().startMonitorService(selfRef);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        Bundle bundle = intent.getExtras();
        // Any extras trigger this path. It navigates to the current tab and republishes the
        // extras, such as a history intent's date, data type and flag, with extra_tab_item_id set.
        if (bundle != null) {
            navController.navigate(selectedItemId);
            bundle.putInt("extra_tab_item_id", selectedItemId);
            RingApplication.eventViewModel.tabSelectedEvent.setValue(bundle);
        }
    }

    @Override
    protected void loadData() {

        showBluetoothDialog();

        // Without an account connection the band service is started. Otherwise, if the latest
        // workout record has a non-zero training state, the band is queried with 14.
        if (!AccountManager.getInstance().isConnected()) {
            BandServiceHelper.startService();
        } else {
            WorkOutRecordsDao workOutRecordsDao = new WorkOutRecordsDao();
            WorkOutRecordsEntity workOutRecords = workOutRecordsDao.findLatest();
            if (workOutRecords != null && workOutRecords.getTrainingState() != 0) {
                BandCommander.getInstance().queryTraining(14);
            }
        }

        checkBluetoothEnabled();
        // Paired with the unregister in onDestroy.
        LocaleChangeReceiver.register(this);
    }

    @Override
    public void onBackPressed() {
        // Moves the task to the background instead of finishing, so the activity and its observers
        // stay alive.
        moveTaskToBack(true);
    }

    @Override
    protected void onDestroy() {
        LocaleChangeReceiver.unregister(this);
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        checkBluetoothEnabled();
        if (!AccountManager.getInstance().isConnected()) {
            BandServiceHelper.startService();
        }
    }

    @Override
    protected boolean isStatueBarTranslucent() {
        return true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // PermissionHelper acts only on request code 9.
        PermissionHelper.handleRequestResult(this, requestCode, grantResults);
    }

    private boolean isDialogShowing() {
        return dialog != null && dialog.isShowing();
    }

    /**
     * At most one dialog at a time. The positive button dismisses and runs the callback, the
     * negative one finishes the activity, and cancelable(false) stops back or outside taps from
     * dismissing it.
     */
    protected void showPermissionDialog(@StringRes int msgRes, @NonNull PermissionCallback callback) {
        if (isDialogShowing()) {
            return;
        }
        MainActivity self = this;

        dialog = new ThemedDialogBuilder(this)
                .content(msgRes)
                .positiveText(R.string.hs_dialog_title)
                .negativeText(R.string.hs_confirm)
                .onPositive((dialog, which) -> {
                    dialog.dismiss();
                    callback.proceed();
                })
                .onNegative((dialog, which) -> {
                    self.onPermissionDialogCancel(dialog, which);
                })
                .cancelable(false)
                .build();
        dialog.show();
    }

    private void onPermissionDialogCancel(MaterialDialog dialog, DialogAction which) {
        // Declining the explanation closes MainActivity.
        finish();
    }


    /**
     * A null callback falls back to the plain request path. Otherwise the callback is kept for
     * later denials and either runs at once or, after an earlier denial, goes through the
     * explanation dialog.
     */
    void requestPermissionWithCallback(PermissionCallback callback) {
        if (callback == null) {
            requestNotificationPermissionIfNeeded();
            return;
        }

        pendingCallback = callback;

        if (permissionDenied) {
            requestNotificationPermission(callback);
        } else {
            callback.proceed();
        }
    }

    public void selectRecoveryTab() {
        // Only in normal recovery mode. Selecting the id runs onNavItemSelected like a user tap.
        if (!RecoveryModeUtils.isNormalMode(getRecoveryMode())) {
            return;
        }
        binding.navView.setSelectedItemId(R.id.navigation_recovery);
    }


    public void MainPresenter() {
        // Initialised with the application context, then given myHandler as its listener.
        h5BleEvent.init(AppContextHolder.getAppContext());
        h5BleEvent.setListener(myHandler);
    }

    /**
     * Holds the activity through a weak reference, so the BleEventManager singleton does not keep
     * a destroyed activity reachable.
     */
    static class ActivityCallback implements BleEventManager.Listener {

        private WeakReference activityRef;

        public ActivityCallback(MainActivity activity) {
            activityRef = new WeakReference(activity);
        }
    }

}
