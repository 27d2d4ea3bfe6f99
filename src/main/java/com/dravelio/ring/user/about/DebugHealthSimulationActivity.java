/*
 * Debug screen whose five rows each generate one kind of simulated health data (sleep, heart rate,
 * HRV, blood oxygen, stress) through DebugHealthSimulator, then confirm it with a short toast.
 * Every click listener ends in simulateHealthData. The screen loads no data, and setActionBar
 * gives the toolbar and the app bar the same background colour.
 */
package com.dravelio.ring.user.about;

import android.view.View;

import androidx.core.content.ContextCompat;

import com.dravelio.ring.BaseGrayStatusBarDbActivity;
import com.dravelio.ring.R;
import com.dravelio.ring.databinding.ActivityDebugHealthSimulationBinding;
import com.dravelio.ring.user.strava.dialog.Toasty;

public class DebugHealthSimulationActivity extends BaseGrayStatusBarDbActivity<ActivityDebugHealthSimulationBinding> {

  @Override
  protected int getLayoutId() {
    return R.layout.activity_debug_health_simulation;
  }

  @Override
  protected void initBinding() {
    binding.bar.tvTitle.setText(R.string.debug_health_simulation);
    binding.bar.ivTitleBack.setImageResource(R.drawable.back);
    // Sleep, heart rate and HRV use lambdas, while blood oxygen and stress go through the method
    // references below; every row reaches the same simulateHealthData call.
    binding.rlSleep.setOnClickListener(v -> simulateHealthData(DebugHealthSimulator.Type.SLEEP));
    binding.rlHeartRate.setOnClickListener(v -> simulateHealthData(DebugHealthSimulator.Type.HEART_RATE));
    binding.rlHrv.setOnClickListener(v -> simulateHealthData(DebugHealthSimulator.Type.HRV));
    binding.rlBloodOxygen.setOnClickListener(this::onBloodOxygenClick);
    binding.rlStress.setOnClickListener(this::onStressClick);
  }

  @Override
  protected void loadData() {
  }

  @Override
  protected void setActionBar() {
    setSupportActionBar(binding.bar.toolbar);
    binding.bar.ivTitleBack.setOnClickListener(this::onBackClick);

    int parentColor = ContextCompat.getColor(this, R.color.data_bg_color);
    binding.bar.toolbar.setBackgroundColor(parentColor);
    binding.bar.appbar.setBackgroundColor(parentColor);
  }

  /**
   * The toast is shown only after generate returns, on the thread that delivered the click.
   */
  private void simulateHealthData(DebugHealthSimulator.Type type) {
    DebugHealthSimulator.generate(type);
    Toasty.showShort(this, getString(R.string.debug_health_simulation_done));
  }

  private void onBloodOxygenClick(View v) {
    simulateHealthData(DebugHealthSimulator.Type.BLOOD_OXYGEN);
  }

  private void onStressClick(View v) {
    simulateHealthData(DebugHealthSimulator.Type.STRESS);
  }

  private void onBackClick(View view) {
    onBackPressed();
  }
}
