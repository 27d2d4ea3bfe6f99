package com.dravelio.ring.common.event;

import androidx.lifecycle.ViewModel;

import com.kunminx.architecture.ui.callback.UnPeekLiveData;


/**
 * Shared holder of event channels. Most fields carry no payload type, so observers must cast
 * values themselves.
 */
public class EventViewModel extends ViewModel {



    /**
     * Each field is a separate channel. Posting to one never reaches observers of another, so
     * sender and receiver must agree on the same field.
     */
    public EventLiveData eventA = new EventLiveData();
    public EventLiveData eventB = new EventLiveData();
    public EventLiveData eventC = new EventLiveData();
    public EventLiveData eventD = new EventLiveData();
    public EventLiveData eventE = new EventLiveData();
    public EventLiveData eventF = new EventLiveData();
    public EventLiveData eventG = new EventLiveData();
    public EventLiveData eventH = new EventLiveData();
    public EventLiveData eventI = new EventLiveData();
    public EventLiveData eventJ = new EventLiveData();
    public EventLiveData eventK = new EventLiveData();
    public EventLiveData eventL = new EventLiveData();
    public EventLiveData eventM = new EventLiveData();
    public EventLiveData eventN = new EventLiveData();
    public EventLiveData eventO = new EventLiveData();
    public EventLiveData eventP = new EventLiveData();
    public EventLiveData eventQ = new EventLiveData();
    public EventLiveData eventR = new EventLiveData();
    public EventLiveData eventS = new EventLiveData();
    public EventLiveData eventT = new EventLiveData();
    public EventLiveData eventU = new EventLiveData();
    public EventLiveData eventV = new EventLiveData();
    public EventLiveData eventW = new EventLiveData();
    public EventLiveData eventX = new EventLiveData();
    public EventLiveData eventY = new EventLiveData();
    public EventLiveData eventZ = new EventLiveData();
    /**
     * The Cap-prefixed fields are channels distinct from the lowercase ones of the same letter.
     * For example, eventCapA and eventA never share values.
     */
    public EventLiveData eventCapA = new EventLiveData();
    public EventLiveData eventCapB = new EventLiveData();
    public EventLiveData eventCapC = new EventLiveData();
    public EventLiveData eventCapD = new EventLiveData();
    public EventLiveData eventCapE = new EventLiveData();
    public EventLiveData eventCapF = new EventLiveData();
    public EventLiveData eventCapG = new EventLiveData();
    public EventLiveData eventCapH = new EventLiveData();
    public EventLiveData eventCapI = new EventLiveData();
    public EventLiveData eventCapJ = new EventLiveData();
    public EventLiveData eventCapK = new EventLiveData();
    public EventLiveData eventCapL = new EventLiveData();
    public EventLiveData eventCapM = new EventLiveData();
    public EventLiveData eventCapN = new EventLiveData();
    public EventLiveData eventCapO = new EventLiveData();
    public EventLiveData eventCapP = new EventLiveData();
    public EventLiveData eventCapQ = new EventLiveData();
    public EventLiveData eventCapR = new EventLiveData();
    public EventLiveData eventCapS = new EventLiveData();
    public EventLiveData eventCapT = new EventLiveData();
    public EventLiveData eventCapU = new EventLiveData();
    public EventLiveData eventCapV = new EventLiveData();
    public EventLiveData eventCapW = new EventLiveData();
    public EventLiveData eventCapX = new EventLiveData();
    public EventLiveData eventCapY = new EventLiveData();
    public EventLiveData eventCapZ = new EventLiveData();



    /**
     * The 0-suffixed fields are a further set of independent channels. There is no eventC0;
     * stickyEvent sits between eventB0 and eventD0.
     */
    public EventLiveData eventA0 = new EventLiveData();
    public EventLiveData eventB0 = new EventLiveData();

    /**
     * Unlike the EventLiveData fields, this one is built to accept null values, so posting null is
     * a valid event here.
     */
    public UnPeekLiveData stickyEvent = new UnPeekLiveData.Builder()
            .setAllowNullValue( true)
            .create();


    /**
     * eventU0 in this group carries TodayProgressBarHelper.InfoType values, posted from
     * updateProgress.
     */
    public EventLiveData eventD0 = new EventLiveData();
    public EventLiveData eventE0 = new EventLiveData();
    public EventLiveData eventF0 = new EventLiveData();
    public EventLiveData eventG0 = new EventLiveData();
    public EventLiveData eventH0 = new EventLiveData();
    public EventLiveData eventI0 = new EventLiveData();
    public EventLiveData eventJ0 = new EventLiveData();
    public EventLiveData eventK0 = new EventLiveData();
    public EventLiveData eventL0 = new EventLiveData();
    public EventLiveData eventM0 = new EventLiveData();
    public EventLiveData eventN0 = new EventLiveData();
    public EventLiveData eventO0 = new EventLiveData();
    public EventLiveData eventP0 = new EventLiveData();
    public EventLiveData eventQ0 = new EventLiveData();
    public EventLiveData eventR0 = new EventLiveData();
    public EventLiveData eventS0 = new EventLiveData();
    public EventLiveData eventT0 = new EventLiveData();
    public EventLiveData eventU0 = new EventLiveData();
    public EventLiveData eventV0 = new EventLiveData();
    public EventLiveData eventW0 = new EventLiveData();
    public EventLiveData eventX0 = new EventLiveData();
    public EventLiveData eventY0 = new EventLiveData();
    public EventLiveData eventZ0 = new EventLiveData();
    public EventLiveData eventCapA0 = new EventLiveData();
    public EventLiveData eventCapB0 = new EventLiveData();
    public EventLiveData eventCapC0 = new EventLiveData();
    public EventLiveData eventCapD0 = new EventLiveData();
    public EventLiveData eventCapE0 = new EventLiveData();
    public EventLiveData eventCapF0 = new EventLiveData();
    public EventLiveData eventCapG0 = new EventLiveData();
    public EventLiveData eventCapH0 = new EventLiveData();
    public EventLiveData eventCapI0 = new EventLiveData();
    public EventLiveData eventCapJ0 = new EventLiveData();

}
