/*
 * Draws one selectable tag chip. A single GradientDrawable is the view's background for its whole
 * life, and setTagIsSelected recolours it in place rather than replacing it. The constructor fixes
 * the padding, centring, text size and corner radius, then applies the unselected look, so a new
 * chip starts outlined. Callers set the text and tap handler through bindTag and switch the look
 * through setTagIsSelected.
 */
package com.dravelio.ring.health.zennevik;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.dravelio.ring.R;

/**
 * One daily tag as a rounded chip: outlined while not chosen, filled in the main colour with
 * white text once chosen.
 */
public class ZenneVikTagsView extends AppCompatTextView {
    /**
     * Shared by the constructor and setTagIsSelected; it is changed in place, so there is no need
     * to call setBackground again.
     */
    private final GradientDrawable background = new GradientDrawable();
    private final int mainColor;
    private final int textColor;

    public ZenneVikTagsView(Context context) {
        this(context, null);
    }

    public ZenneVikTagsView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ZenneVikTagsView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mainColor = ContextCompat.getColor(context, R.color.colorMain);
        textColor = ContextCompat.getColor(context, R.color.color_666666);
        // Rounded to whole pixels for setPadding; at density 3, 14dp gives 42px and 6dp gives
        // 18px.
        int horizontal = Math.round(dp(14f));
        int vertical = Math.round(dp(6f));
        setPadding(horizontal, vertical, horizontal, vertical);
        setGravity(Gravity.CENTER);
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f);
        background.setCornerRadius(dp(16f));
        setBackground(background);
        // Runs last because it reads mainColor and textColor, which are assigned above.
        setTagIsSelected(false);
    }

    /** Shows text and runs listener when the chip is tapped. */
    public void bindTag(String text, View.OnClickListener listener) {
        setText(text);
        setOnClickListener(listener);
    }

    public void setTagIsSelected(boolean selected) {
        setSelected(selected);
        // A colour of 0 is fully transparent ARGB, so an unselected chip shows only its outline.
        background.setColor(selected ? mainColor : 0);
        // At density 1.5 the 1dp stroke is 1.5px, which Math.round makes 2px.
        background.setStroke(Math.round(dp(1f)), selected ? mainColor : textColor);
        setTextColor(selected ? ContextCompat.getColor(getContext(), R.color.white) : textColor);
    }

    private float dp(float value) {
        // Reads the display metrics through getResources, so it is only called once super has run.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }
}
