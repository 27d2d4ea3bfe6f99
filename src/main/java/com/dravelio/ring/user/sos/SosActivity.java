package com.dravelio.ring.user.sos;

import android.widget.Toast;

import com.dravelio.ring.BaseGrayStatusBarVbActivity;
import com.dravelio.ring.R;
import com.dravelio.ring.databinding.ActivitySosBinding;

import account.AccountManager;
import app.prefs.SosSettings;
import device.command.BleCommandSender;

/**
 * The ring's SOS switch, offered once the ring reported it has SOS. The switch is sent to the
 * ring and kept on the phone; the ring's next state report confirms it.
 */
public class SosActivity extends BaseGrayStatusBarVbActivity<ActivitySosBinding> {

    @Override
    protected void initBinding() {
        binding.bar.tvTitle.setText(R.string.sos_title);
        binding.bar.ivTitleBack.setImageResource(R.drawable.arrow_left);
        binding.bar.ivTitleBack.setOnClickListener(view -> onBackPressed());
        binding.tvSosTitle.setText(R.string.sos_title);
        binding.tvSosSwitchHint.setText(R.string.sos_switch_hint);
    }

    @Override
    protected void loadData() {
        // Set without an event, so opening the screen does not send the stored state to the ring.
        binding.sbtnSos.setCheckedImmediatelyNoEvent(SosSettings.isSosEnabled());
        // Attached after the initial state is set, so only the user's changes get here.
        binding.sbtnSos.setOnCheckedChangeListener((button, checked) -> onSosChanged(checked));
    }

    /**
     * Without a connected ring the switch goes back, as nothing could be set.
     */
    private void onSosChanged(boolean checked) {
        if (!AccountManager.getInstance().isConnected()) {
            // Flipped back without an event, so the revert does not call onSosChanged again.
            binding.sbtnSos.setCheckedImmediatelyNoEvent(!checked);
            Toast.makeText(this, R.string.device_not_connected, Toast.LENGTH_SHORT).show();
            return;
        }
        BleCommandSender.getInstance().setSos(checked);
        // Kept on the phone as soon as the command is sent, not after the ring answers.
        SosSettings.setSosEnabled(checked);
    }
}
