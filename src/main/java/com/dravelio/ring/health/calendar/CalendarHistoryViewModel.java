/*
 * Base for the per-type calendar history models: each subclass implements loadHistory and
 * publishes its chart through historyData.
 */
package com.dravelio.ring.health.calendar;

import androidx.lifecycle.ViewModel;

import com.dravelio.ring.common.event.EventLiveData;

public abstract  class CalendarHistoryViewModel extends ViewModel {
    protected EventLiveData<CalendarChartData> historyData = new EventLiveData<>();

    protected CalendarHistoryViewModel() {
    }

    public abstract void loadHistory();
}
