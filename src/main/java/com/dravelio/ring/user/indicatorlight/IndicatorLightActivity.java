package com.dravelio.ring.user.indicatorlight;

import android.Manifest;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.dravelio.ring.BaseGrayStatusBarVbActivity;
import com.dravelio.ring.R;
import com.dravelio.ring.databinding.ActivityIndicatorLightBinding;

import java.util.List;

import app.ring.notify.NotificationItem;
import app.ring.notify.NotifySettingsPresenter;
import app.ui.dialog.ThemedDialogBuilder;
import helper.ActivityHelper;
import permission.PermissionChecker;

/**
 * Message reminders: which calls, SMS and app notifications make the ring's indicator light flash.
 * Switching one on asks for what it needs first (call log for calls, SMS for messages,
 * notification access for apps); a refusal switches it back off. Every change is saved and
 * applied through NotifySettingsPresenter.
 */
public class IndicatorLightActivity extends BaseGrayStatusBarVbActivity<ActivityIndicatorLightBinding> {

    /**
     * The request codes tell the results apart; only the call request goes on to the
     * notification-access check.
     */
    private static final int REQUEST_CALL_PERMISSIONS = 1;
    private static final int REQUEST_SMS_PERMISSIONS = 2;

    private final NotificationItemAdapter adapter = new NotificationItemAdapter();
    private NotifySettingsPresenter presenter;

    @Override
    protected void initViewModel() {
        presenter = new NotifySettingsPresenter();
        // The presenter gets this screen so it can call back updateItemChecked, showResetDialog
        // and the permission requests.
        presenter.attachActivity(this);
    }

    @Override
    protected void initBinding() {
        binding.bar.tvTitle.setText(R.string.STR_1455);
        binding.bar.ivTitleBack.setImageResource(R.drawable.arrow_left);
        binding.bar.ivTitleBack.setOnClickListener(view -> onBackPressed());
        binding.tvIndicatorLightHint.setText(R.string.indicator_light_hint);
        binding.tvAccessibilityHint.setText(R.string.indicator_light_access_hint);
        binding.tvAccessibilityHint.setOnClickListener(view -> openNotificationAccessSettings());
        binding.rcvMessageList.setLayoutManager(new LinearLayoutManager(this));
        binding.rcvMessageList.setAdapter(adapter);
        adapter.setOnSwitchChangedListener(this::onSwitchChanged);
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void loadData() {
        // The live data's element type is not known here, hence the cast and the suppressed
        // warning.
        presenter.getSelectionLiveData().observe(this, items -> adapter.setList((List<NotificationItem>) items));
    }

    /**
     * Reloaded on every return, since permissions and notification access may have changed in the
     * system settings meanwhile.
     */
    @Override
    protected void onResume() {
        super.onResume();
        // The hint shows only while notification access is missing, and is checked again each time
        // the screen returns.
        binding.tvAccessibilityHint.setVisibility(ActivityHelper.hasNotificationAccess(this) ? View.GONE : View.VISIBLE);
        presenter.loadItems();
    }

    private void onSwitchChanged(int position, boolean isChecked) {
        // The item is changed in place before saving so the saved list carries the new state; the
        // position is already a data index.
        adapter.getData().get(position).setEnabled(isChecked);
        presenter.saveItems(adapter.getData());
        // Only switching on needs permissions; switching off is just saved.
        if (isChecked) {
            presenter.setLightState(position);
        }
    }

    /**
     * Called by the presenter once a pending switch is settled (turned back off after a refusal).
     */
    public void updateItemChecked(int position, boolean checked) {
        adapter.getData().get(position).setEnabled(checked);
        // notifyItemChanged takes an adapter position, so the header rows are added back; the
        // rebind sets the switch without an event, so this does not loop back into
        // onSwitchChanged.
        adapter.notifyItemChanged(position + adapter.getHeaderLayoutCount());
        presenter.saveItems(adapter.getData());
    }

    /**
     * Notification access is missing: the user is sent to the system list to grant it, or the
     * switch goes back off.
     */
    public void showResetDialog() {
        new ThemedDialogBuilder(this)
                .title(R.string.indicator_light_access_title)
                .content(R.string.indicator_light_access_content)
                .positiveText(R.string.go_to_settings)
                .negativeText(R.string.common_cancel)
                .cancelable(false)
                .onPositive((dialog, which) -> openNotificationAccessSettings())
                .onNegative((dialog, which) -> presenter.refreshLight())
                .show();
    }

    public void requestCallPermissions() {
        ActivityCompat.requestPermissions(this,
                new String[]{Manifest.permission.READ_CALL_LOG, Manifest.permission.READ_PHONE_STATE},
                REQUEST_CALL_PERMISSIONS);
    }

    public void requestSmsPermissions() {
        ActivityCompat.requestPermissions(this,
                new String[]{Manifest.permission.READ_SMS},
                REQUEST_SMS_PERMISSIONS);
    }

    /**
     * Calls are heard through notification access as well, so a granted call permission goes on
     * to check it. The switches are saved again after a grant, so the SMS observer can start now
     * that it may read SMS.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // On refusal the presenter settles the pending switch, turning it back off through
        // updateItemChecked.
        if (!PermissionChecker.verifyPermissions(grantResults)) {
            presenter.refreshLight();
            return;
        }
        // Saved before the call branch so the SMS grant takes effect too.
        presenter.saveItems(adapter.getData());
        if (requestCode == REQUEST_CALL_PERMISSIONS) {
            presenter.checkLightPermission();
        }
    }

    private void openNotificationAccessSettings() {
        // On return onResume reloads the switches and the hint, whatever was chosen there.
        startActivity(new Intent(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS));
    }
}
