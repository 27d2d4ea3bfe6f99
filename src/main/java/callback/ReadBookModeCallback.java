/*
 * Merges the read-book mode that the ring reports into the smart touch model stored as JSON, saves
 * it back and posts the updated model.
 */
package callback;

import com.caltenex.ble.conn.callback.CRPReadBookModeCallback;
import com.caltenex.ble.conn.type.CRPReadBookMode;
import com.dravelio.ring.RingApplication;
import com.dravelio.ring.user.touch.SmartTouchModel;

import app.chart2.JsonUtils;
import app.prefs.SmartTouch;
import logging.Logger;

public class ReadBookModeCallback implements CRPReadBookModeCallback {
    @Override
    public void onReadBookMode(CRPReadBookMode readBookMode) {
        Logger.info("onReadBookMode");
        SmartTouchModel smartTouchModel = JsonUtils.fromJson(SmartTouch.getSmartTouchModel(), SmartTouchModel.class);
        // If no stored model parses, the report is dropped and nothing is posted.
        if (smartTouchModel != null) {
            smartTouchModel.setReadBookMode(readBookMode);
            SmartTouch.setSmartTouchModel(JsonUtils.toJson(smartTouchModel));
            RingApplication.eventViewModel.smartTouchLoaded.postValue(smartTouchModel);
        }
    }
}
