/*
 * Keeps the skin temperature card in step with two app-wide events, which it observes for as long
 * as the hosting activity lives. A new measurement redraws the value and calls requestStart with
 * the card's measure type. A change in today's timed temperatures redraws the day chart. When its
 * tab is selected, the card reads the latest stored reading and redraws today's chart itself, so
 * it has data before any event arrives. Each draw reads the unit preference again, so a changed
 * unit shows on the next redraw.
 */
package exercise;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dravelio.ring.R;
import com.dravelio.ring.RingApplication;
import com.dravelio.ring.common.db.entity.TemperatureEntity;
import com.dravelio.ring.common.db.entity.TimingTemperatureEntity;
import com.dravelio.ring.health.MeasureCardViewHolder;

import java.util.Date;

import app.dao.TemperatureRepository;
import app.prefs.TemperatureUnit;
import app.temperature.TimingTemperatureHelper;

/**
 * Today card type 25, for rings with a skin temperature sensor: the latest skin temperature in the
 * user's unit, today's timed temperature chart and the on-demand measurement (measure type 25).
 */
public class ExerciseViewHolder extends MeasureCardViewHolder {

    public ExerciseViewHolder(Context context, BaseViewHolder holder) {
        // The same 25 given here as the card's measure type is passed to requestStart on each new
        // measurement.
        super(context, holder, 25, R.string.today_card_skin_temperature, R.drawable.ic_today_skin_temperature,
                R.color.chart_temp_startColor);
        // The context must be an AppCompatActivity or this cast throws; binding the observers to
        // it stops them when the activity is destroyed.
        AppCompatActivity activity = (AppCompatActivity) context;
        RingApplication.eventViewModel.temperatureMeasuredEvent.observe(activity, this::onTemperatureChanged);
        RingApplication.eventViewModel.todayTimingTemperatureEvent.observe(activity, this::onTimingTemperatureChanged);
    }

    private void onTemperatureChanged(TemperatureEntity entity) {
        // A null event is ignored and the value already shown stays.
        if (entity == null) {
            return;
        }
        showTemperature(entity);
        requestStart(25);
    }

    private void onTimingTemperatureChanged(TimingTemperatureEntity entity) {
        // With no entity the chart falls back to today's date.
        showDayChart(entity == null ? new Date() : entity.getDate());
    }

    /**
     * Stored in Celsius; converted when the user chose Fahrenheit.
     */
    private void showTemperature(TemperatureEntity entity) {
        float temp = entity.getSkinTemp();
        if (TemperatureUnit.isFahrenheit()) {
            temp = TemperatureUnit.toFahrenheit(temp);
        }
        // String.valueOf gives Java's float text, so 36.5f shows as "36.5" and 36.0f as "36.0";
        // the unit is set in its own view, hence the empty unit argument.
        showValue(String.valueOf(temp), "", entity.getDate());
        TemperatureUnit.setTempUnitText(holder.getView(R.id.tv_value_unit));
    }

    /**
     * Chart values stay in Celsius on a 28 to 50 axis; the Fahrenheit labels name the same lines.
     */
    private void showDayChart(Date date) {
        int labels = TemperatureUnit.isFahrenheit()
                ? R.array.skin_temp_label_min_value_fahrenheit : R.array.skin_temp_label_min_value;
        showChart(TimingTemperatureHelper.getColorsLineEntryList(date, RingApplication.getAppContext()),
                28, 50, labels, R.string.skin_temp_empty_data);
    }

    @Override
    protected void onTabSelected() {
        // A null result means no reading is stored, and the card shows its no-value state.
        TemperatureEntity latest = new TemperatureRepository().getLatest();
        if (latest != null) {
            showTemperature(latest);
        } else {
            showNoValue();
        }
        // The chart always shows today, whatever the date of the latest reading.
        showDayChart(new Date());
    }

    @Override
    protected int getIconRes() {
        return R.drawable.ic_today_skin_temperature;
    }

    @Override
    protected int getAnimationIconRes() {
        return R.drawable.ic_today_skin_temperature;
    }

    @Override
    protected int getActiveColor() {
        // The active and pressed colours both use the accent colour given to the constructor.
        return R.color.chart_temp_startColor;
    }

    @Override
    protected int getPressedColor() {
        return R.color.chart_temp_startColor;
    }
}
