/*
 * Shows a single temperature reading. loadData picks the entry by the "extra_id" argument, or the
 * latest reading when no arguments are set. bindEntity then fills in the value, unit,
 * recommendation and date. With no entry, it shows a placeholder text and the current date.
 */
package com.dravelio.ring.health.skintemperature;

import com.dravelio.frame.base.BaseVbFragment;
import com.dravelio.ring.R;
import com.dravelio.ring.common.db.entity.TemperatureEntity;
import com.dravelio.ring.databinding.FragmentTempOnceStatisticsBinding;

import app.convert.TemperatureConverter;
import app.dao.TemperatureRepository;
import app.prefs.TemperatureUnit;
import app.temperature.DateDisplayHelper;

import app.recommend.TempRecommendUtils;

import java.util.Date;

import k3.NumberFormatter;

public class TempOnceStatisticsFragment extends BaseVbFragment<FragmentTempOnceStatisticsBinding> {

    private Date date = new Date();

    @Override
    protected void initBinding() {

    }

    @Override
    protected void loadData() {
        loadTemperature(getEntryId());
    }


    private void loadTemperature(int id) {
        TemperatureRepository repo = new TemperatureRepository();
        // An id of -1 means the latest reading. If arguments exist without "extra_id", getInt
        // returns 0, which is looked up as an id.
        TemperatureEntity entity = id == -1 ? repo.getLatest() : repo.getByTime(id);
        bindEntity(entity);

    }


    protected int getEntryId() {
        if (getArguments() != null) {
            return  getArguments().getInt("extra_id");
        }
        return -1;
    }

    public void bindEntity(TemperatureEntity entity) {
        String tempText;

        if (entity == null) {
            date = new Date();
            // The recommendation text is left unchanged in this case.
            tempText = requireContext().getString(R.string.temperature_null_state);
        } else {
            date = entity.getDate();

            // Calibrated before any unit conversion, and the recommendation uses this calibrated
            // value.
            float value = TemperatureConverter.calibrateTemperature(entity.getSkinTemp());

            String string = TempRecommendUtils.getRecommendText(getContext(),value);
            binding.tvRecommendData.setText(string);

            tempText = NumberFormatter.formatValue(
                    TemperatureUnit.isFahrenheit() ? TemperatureUnit.toFahrenheit(value) : value);
        }
        // The unit symbol is set even when there is no entry.
        if (TemperatureUnit.isFahrenheit()) {
            binding.tvTempUnit.setText("℉");
        } else {
            binding.tvTempUnit.setText("°C");
        }
        DateDisplayHelper.showDate(requireContext(), binding.tvDate, date);
        binding.tvTempValue.setText(tempText);
    }

}
