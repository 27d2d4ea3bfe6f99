/*
 * Runs the About screen. It shows the app version together with the band config version, shows the
 * policy and licence rows only for Chinese, and opens bundled HTML pages. Five quick taps on the
 * app icon zip the app log folder on an IO thread and open a share chooser. The beta firmware row
 * sets waitingBetaUpdate and sends a beta version check; the firmwareVersionInfo observer
 * registered in loadData then opens the upgrade screen once for that request.
 */
package com.dravelio.ring.user.about;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import androidx.core.content.FileProvider;

import com.caltenex.ble.conn.bean.CRPFirmwareVersionInfo;
import com.caltenex.ble.conn.type.CRPFirmwareCheckType;
import com.dravelio.ring.BaseGrayStatusBarDbActivity;
import com.dravelio.ring.R;
import com.dravelio.ring.RingApplication;
import com.dravelio.ring.common.ble.config.BandConfigInitiator;
import com.dravelio.ring.common.component.ActionBarHelper;
import com.dravelio.ring.databinding.ActivityAboutUsBinding;
import com.dravelio.ring.user.firmware.FirmwareModel;
import com.dravelio.ring.user.firmware.FirmwareModelMapper;
import com.dravelio.ring.user.firmware.FirmwareUpgradeActivity;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import helper.ClickGuard;
import app.chart2.LanguageUtils;

import app.prefs.DeviceInfo;

import app.chart2.AppInfoUtils;

import mainthread.MainThreadScheduler;

import background.IoScheduler;

import app.analytics.AppContextHolder;

import device.command.BleCommandSender;

import logging.Logger;

import zip.LogZipper;

public class AboutActivity extends BaseGrayStatusBarDbActivity<ActivityAboutUsBinding> {

    /**
     * Static, so the tap count and run start time carry over between instances of this screen
     * within the same process.
     */
    private static int tapCount = 0;
    private static long lastTapTime = 0;
    /**
     * Set by requestBetaFirmwareUpdate and cleared by the first firmware info delivered after it.
     */
    private boolean waitingBetaUpdate = false;
    private int retryCount = 0;
    private long lastSyncTime = 0;

    /**
     * Used only by onBetaUpdateClick to drop rapid repeat taps.
     */
    private final ClickGuard clickGuard = new ClickGuard();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_about_us;
    }

    @Override
    protected void initBinding() {
        setActionBar();
        setTitle();
        binding.rlSoftwareLicense.setOnClickListener(v -> openSoftLicense());
        binding.rlPrivacyPolicy.setOnClickListener(v -> openPrivacyPolicy());
        binding.rlBetaFirmwareUpdate.setOnClickListener(v -> onBetaUpdateClick());
        binding.ivAppIcon.setOnClickListener(this::onAppIconClick);

        showAppVersion();

        updatePolicyVisibility();

        // The beta firmware row is shown only in band state.
        if(DeviceInfo.isBandState()){
          binding.rlBetaFirmwareUpdate.setVisibility(View.VISIBLE);
        }else {
          binding.rlBetaFirmwareUpdate.setVisibility(View.GONE);
        }
    }

    @Override
    protected void loadData() {
        // LiveData delivers its current value when the observer becomes active; that delivery is
        // ignored unless a beta request is pending.
        RingApplication.eventViewModel.firmwareVersionInfo.observe(this, this::onFirmwareInfo);
    }

    @Override
    public void onResume() {
        super.onResume();
        AppContextHolder.getInstance().logEvent("AboutActivity", "关于我们页");
    }

    /**
     * For example, version name 1.2.3 with band config version 7 shows v1.2.3-7; an empty version
     * name leaves the text view as it was.
     */
    private void showAppVersion() {
        String versionName = AppInfoUtils.getAppVersionName(this);
        int bandConfigVersion = BandConfigInitiator.getBandConfigVersion();
        if (!TextUtils.isEmpty(versionName)) {
            String showVersion = "v" + versionName + "-" + bandConfigVersion;
            binding.tvAppVerison.setText(showVersion);
        }
    }


    private void exportAppLog() {
        String originalLog = this.getFilesDir().getAbsolutePath() + File.separator + "appLog";
        File logDir = new File(originalLog);
        // Export stops when the folder is missing, cannot be listed or is empty.
        if (!logDir.exists() || logDir.listFiles() == null || logDir.listFiles().length == 0) {
            Logger.error("暂无日志可导出");
            return;
        }

        // The timestamp in the name makes each export a separate file in the app's external files
        // directory.
        String time = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date());
        String fileName = "appLog_" + time + ".zip";
        File targetFile = new File(getExternalFilesDir(null), fileName);

        // Zipping runs on the IO scheduler, and the result comes back on the main thread, where
        // the share activity is started.
        Single.create(emitter -> AboutActivity.zipLogs(targetFile, logDir, emitter))
                .subscribeOn(IoScheduler.io())
                .observeOn(MainThreadScheduler.mainThread())
                .subscribe(new SingleObserver() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onSuccess(Object file) {
                        shareLogFile((File) file);
                    }

                    @Override
                    public void onError(Throwable e) {
                        Logger.error("日志压缩失败: " + e.getMessage());
                    }
                });

    }

    /**
     * Deletes any existing file with the same name before zipping, then reports either the zip
     * file or the caught exception through the emitter.
     */
    private static void zipLogs(File targetFile, File logDir, SingleEmitter emitter) {
        try {
            if (targetFile.exists()) {
                targetFile.delete();
            }
            new LogZipper(targetFile).zip(logDir);
            emitter.onSuccess(targetFile);
        } catch (Exception exception) {
            emitter.onError(exception);
        }
    }

    private void shareLogFile(File zipFile) {
        try {
            // The authority is the package name plus ".fileprovider" and must match a FileProvider
            // declared for the app; otherwise getUriForFile throws and the catch block logs it.
            Uri uri = FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", zipFile);

            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("application/zip");
            intent.putExtra(Intent.EXTRA_STREAM, uri);
            // The read grant lets the app picked in the chooser open the content URI.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

            startActivity(Intent.createChooser(intent, "分享日志文件"));
        } catch (Exception e) {
            Logger.error("日志分享失败: " + e.getMessage());
        }
    }

    private void updatePolicyVisibility() {
        // Both legal rows are visible only when the language is Chinese.
        if (LanguageUtils.isChinese()) {
            binding.rlPrivacyPolicy.setVisibility(View.VISIBLE);
            binding.rlSoftwareLicense.setVisibility(View.VISIBLE);
        } else {
            binding.rlSoftwareLicense.setVisibility(View.GONE);
            binding.rlPrivacyPolicy.setVisibility(View.GONE);
        }
    }

    private void setTitle() {
        binding.barTitle.tvTitle.setText(R.string.about_us);
        binding.barTitle.tvExpandedTitle.setText(R.string.about_us);
        binding.barTitle.ivTitleBack.setImageResource(R.drawable.back);
    }

    @Override
    protected void setActionBar() {
        ActionBarHelper actionBarHelper = new ActionBarHelper(binding.barTitle.appbar);
        actionBarHelper.bindTitleViews(binding.barTitle.tvTitle, binding.barTitle.tvExpandedTitle);
        setSupportActionBar(binding.barTitle.toolbar);
        binding.barTitle.ivTitleBack.setOnClickListener(this::onBackClick);
    }

    private void onBackClick(View view) {
        onBackPressed();
    }

    private void openWebPage(String title, String path) {
        startActivity(WebActivity.createIntent(this, title, path));
    }

    public void onVersionTapped() {
        long now = System.currentTimeMillis();
        // A run restarts when none is active or when more than 3000 ms have passed since its first
        // tap, because lastTapTime is set only when a run starts. Example: taps at 0, 0.5, 1, 2
        // and 2.9 s reach five and export the log; a fifth tap at 3.2 s would instead restart the
        // count at 1.
        if (tapCount == 0 || now - lastTapTime > 3000) {
            tapCount = 1;
            lastTapTime = now;
        } else {
            tapCount++;
        }

        // The count is reset after export, so the next tap starts a new run.
        if (tapCount >= 5) {
            exportAppLog();
            tapCount = 0;
        }
    }

    public void onBetaUpdateClick() {
        // When the guard reports a fast click the tap is dropped, so quick repeated taps do not
        // send repeated checks.
        if (clickGuard.isFastClick()) {
            return;
        }
        requestBetaFirmwareUpdate();
    }

    public void openPrivacyPolicy() {
        String title = getString(R.string.law_privacy);
        StringBuilder path = new StringBuilder();
        path.append("file:///android_asset/");
        if (LanguageUtils.isChinese()) {
            path.append("law_privacy_zh.html");
        } else {
            path.append("law_privacy_en.html");
        }
        openWebPage(title, path.toString());
    }

    public void openSoftLicense() {
        String title = getString(R.string.law_soft_license);
        String path = "file:///android_asset/soft_license.html";
        openWebPage(title, path);
    }


    public void requestBetaFirmwareUpdate() {
        // The flag is set before the command goes out, so the next firmware info delivered is
        // taken as the reply.
        waitingBetaUpdate = true;
        String ringVersion = DeviceInfo.getBandVersion();
        // Sends the stored band version with the BETA check type.
        BleCommandSender.getInstance().checkFirmwareVersion(ringVersion, CRPFirmwareCheckType.BETA, true);
    }

    public void openFirmwareUpgrade(FirmwareModel model) {
        startActivity(FirmwareUpgradeActivity.newIntent(this, model, false));
    }

    private void onAppIconClick(View v) {
        onVersionTapped();
    }


    private void onFirmwareInfo(CRPFirmwareVersionInfo model) {
        if (waitingBetaUpdate) {
            // Cleared first, so later emissions of the same LiveData do not open the screen again.
            waitingBetaUpdate = false;

            FirmwareModel firmwareModel = null;

            // Only type 1 is mapped to a FirmwareModel; any other type, or null info, opens the
            // upgrade screen with a null model.
            if (model != null && model.getType() == 1) {
                firmwareModel = FirmwareModelMapper.fromVersionInfo(model);
            }

            openFirmwareUpgrade(firmwareModel);
        }
    }


}
