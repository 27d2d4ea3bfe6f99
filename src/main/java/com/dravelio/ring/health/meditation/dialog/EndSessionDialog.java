package com.dravelio.ring.health.meditation.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.dravelio.ring.R;
import com.dravelio.ring.health.meditation.activity.LocalClassDoneActivity;
import com.dravelio.ring.health.meditation.model.LocalClassBean;

/**
 * Asked when a breathing class is ended before its first minute: such a session is not saved.
 * Continue goes back to the paused class; End opens the done page, which then says the session
 * was too short, and closes the class.
 */
public class EndSessionDialog extends Dialog {
    private final Integer classDuration;
    private final LocalClassBean localClass;
    private final Integer whiteNoiseId;

    /**
     * playedSeconds only fills the tips text and is not kept.
     */
    public EndSessionDialog(Activity activity, int playedSeconds, Integer classDuration,
                            LocalClassBean localClass, Integer whiteNoiseId) {
        super(activity);
        this.classDuration = classDuration;
        this.localClass = localClass;
        this.whiteNoiseId = whiteNoiseId;
        // Must come before setContentView, or Android throws when the feature is requested.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_end_session);
        Window window = getWindow();
        if (window != null) {
            // A transparent window lets the layout's own shape show, stretched to full width.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        TextView tipsView = findViewById(R.id.tv_end_session_tips);
        tipsView.setText(activity.getString(R.string.meditation_end_session_tips, playedSeconds));
        findViewById(R.id.tv_end_session_continue).setOnClickListener(v -> dismiss());
        findViewById(R.id.tv_end_session_end).setOnClickListener(this::onEndClicked);
    }

    private void onEndClicked(View view) {
        // Passing 0 minutes skips saving and makes the done page show the short-time tip.
        LocalClassDoneActivity.start(getContext(), localClass, whiteNoiseId, classDuration, 0);
        dismiss();
        // Finishing the owner activity closes the paused class, so Back from the done page does
        // not reopen it.
        if (getOwnerActivity() != null) {
            getOwnerActivity().finish();
        }
    }
}
