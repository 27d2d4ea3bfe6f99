/*
 * Draws a vertical scroll wheel over a list of items and turns drags, flings and taps into a
 * resting selection. All motion lives in one pixel offset, scrollOffset, where item i is centred
 * at i * itemHeight. onTouchEvent moves the offset directly while dragging and hands it to the
 * Scroller on release. computeScroll steps the Scroller each frame, and onScrollFinished snaps the
 * offset, derives currentItemPosition and calls the listener. onDraw reads only the offset, so
 * most setters just store a value and invalidate, while those that change itemHeight re-derive the
 * offset from the selected position.
 */
package com.dravelio.ring.common.component.wheelpicker;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.Scroller;

import androidx.annotation.Nullable;

import com.dravelio.ring.R;

import java.util.ArrayList;
import java.util.List;

/**
 * A scroll wheel over a list of items: the item in the middle is the selected one. It is dragged
 * and flung vertically, always comes to rest on an item and then tells its listener which item
 * that is. It can wrap round (cyclic), bend its items as on a drum (curved), fade the ones away
 * from the middle (atmospheric), and mark the middle with lines (indicator) or a band (curtain).
 *
 * @param <P> the picker type handed to the selection listener
 */
public class WheelPicker<P extends WheelPicker<P>> extends View {
    /**
     * Shared by measuring, the curtain, the item text and the indicator; each of these sets the
     * style, colour or size it needs before use, since the step before may have changed them.
     */
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.LINEAR_TEXT_FLAG);
    /**
     * Band one item high around the vertical centre, rebuilt on every draw; the curtain fills it
     * and the indicator bars lie along its top and bottom edges.
     */
    private final Rect centerRect = new Rect();
    /**
     * Runs both the fling after release and the short settle onto an item; its y value is taken as
     * the scroll offset.
     */
    private final Scroller scroller;
    /**
     * Pixels a finger must travel from the down point before moves count as a drag, so a small
     * wobble still reads as a tap.
     */
    private final int touchSlop;
    /**
     * A release slower than this, in pixels per second, settles on the nearest item instead of
     * flinging.
     */
    private final int minFlingVelocity;
    /**
     * Cap handed to the velocity tracker so a very fast swipe cannot ask for an unbounded fling.
     */
    private final int maxFlingVelocity;

    /**
     * Raw list whose items are shown through String.valueOf, so any object type can be shown.
     */
    private List data = new ArrayList<>();
    private OnItemSelectedListener<P> onItemSelectedListener;
    private int visibleItemCount;
    private int itemTextColor;
    private int selectedItemTextColor;
    private float itemTextSize;
    private int itemSpace;
    private boolean cyclic;
    private boolean curved;
    private boolean atmospheric;
    private boolean indicator;
    private int indicatorColor;
    private int indicatorSize;
    private boolean curtain;
    private int curtainColor;

    /**
     * Font line height plus itemSpace, never below 1, so the divisions by it in onDraw, snap and
     * onScrollFinished always have a non-zero divisor.
     */
    private int itemHeight;
    /** Scrolled distance in pixels; item i sits in the middle at i * itemHeight. */
    private int scrollOffset;
    /**
     * Changed only when a scroll ends or a position is set, so during a drag or fling it still
     * names the item the wheel last rested on.
     */
    private int currentItemPosition;
    /**
     * Obtained on the first touch event and recycled on up or cancel.
     */
    private VelocityTracker velocityTracker;
    /**
     * Y of the previous move event; each move scrolls by the difference from it.
     */
    private float lastTouchY;
    /**
     * Y of the down event, compared against touchSlop to detect the start of a drag.
     */
    private float downY;
    /**
     * Set once the slop is crossed; on release it decides between fling-or-settle and a tap.
     */
    private boolean dragging;

    public WheelPicker(Context context) {
        this(context, null);
    }

    public WheelPicker(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WheelPicker(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Every option has a default here, so a wheel declared without attributes still works; the
        // array must be recycled once read.
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.WheelPicker, defStyleAttr, 0);
        visibleItemCount = array.getInt(R.styleable.WheelPicker_wheel_visible_item_count, 7);
        itemTextColor = array.getColor(R.styleable.WheelPicker_wheel_item_text_color, Color.GRAY);
        selectedItemTextColor = array.getColor(R.styleable.WheelPicker_wheel_selected_item_text_color, Color.BLACK);
        itemTextSize = array.getDimension(R.styleable.WheelPicker_wheel_item_text_size, dp(18f));
        itemSpace = array.getDimensionPixelSize(R.styleable.WheelPicker_wheel_item_space, Math.round(dp(12f)));
        cyclic = array.getBoolean(R.styleable.WheelPicker_wheel_cyclic, false);
        curved = array.getBoolean(R.styleable.WheelPicker_wheel_curved, false);
        atmospheric = array.getBoolean(R.styleable.WheelPicker_wheel_atmospheric, false);
        indicator = array.getBoolean(R.styleable.WheelPicker_wheel_indicator, false);
        indicatorColor = array.getColor(R.styleable.WheelPicker_wheel_indicator_color, Color.LTGRAY);
        indicatorSize = array.getDimensionPixelSize(R.styleable.WheelPicker_wheel_indicator_size, Math.round(dp(1f)));
        curtain = array.getBoolean(R.styleable.WheelPicker_wheel_curtain, false);
        curtainColor = array.getColor(R.styleable.WheelPicker_wheel_curtain_color, 0x88FFFFFF);
        // A position from XML is not checked here; setData later clamps it into the list.
        currentItemPosition = array.getInt(R.styleable.WheelPicker_wheel_selected_item_position, 0);
        array.recycle();

        paint.setTextAlign(Paint.Align.CENTER);
        scroller = new Scroller(context);
        ViewConfiguration configuration = ViewConfiguration.get(context);
        touchSlop = configuration.getScaledTouchSlop();
        minFlingVelocity = configuration.getScaledMinimumFlingVelocity();
        maxFlingVelocity = configuration.getScaledMaximumFlingVelocity();
        // itemHeight must be known before the offset can be derived from the position on the next
        // line.
        updateItemHeight();
        scrollOffset = currentItemPosition * itemHeight;
    }

    /** Replaces the items; the selection stays where it was, or moves to the last item. */
    public void setData(List data) {
        // A null list becomes an empty one, so later code never checks data for null.
        this.data = data == null ? new ArrayList<>() : data;
        // Clamps the old position into the new list: position 30 with a 28-item list becomes 27,
        // and with an empty list min gives -1, which max turns into 0.
        int position = Math.max(0, Math.min(currentItemPosition, this.data.size() - 1));
        // Stops any running fling so it cannot land on an index of the old list; computeScroll
        // returns early on a finished Scroller, so this stop does not reach the listener.
        scroller.forceFinished(true);
        currentItemPosition = position;
        scrollOffset = position * itemHeight;
        // Layout is requested because the widest item, and so the measured width, may have
        // changed.
        requestLayout();
        invalidate();
    }

    public List getData() {
        return data;
    }

    /** Moves the wheel to the item at position at once, without telling the listener. */
    public void setSelectedItemPosition(int position) {
        // With no items there is no position to hold, so the call is ignored and the stored
        // position is left as it was.
        if (data.isEmpty()) {
            return;
        }
        // Out-of-range positions go to the first or last item, e.g. -3 becomes 0.
        position = Math.max(0, Math.min(position, data.size() - 1));
        scroller.forceFinished(true);
        currentItemPosition = position;
        scrollOffset = position * itemHeight;
        invalidate();
    }

    /** Position of the item that is selected now. */
    public int getCurrentItemPosition() {
        return currentItemPosition;
    }

    public void setOnItemSelectedListener(OnItemSelectedListener<P> listener) {
        this.onItemSelectedListener = listener;
    }

    /** How many items show at once; an even count is raised to the next odd one. */
    public void setVisibleItemCount(int count) {
        // Stored as given; oddVisibleCount applies the minimum of 1 and the odd rounding when
        // measuring and drawing.
        visibleItemCount = count;
        requestLayout();
        invalidate();
    }

    public void setItemTextColor(int color) {
        itemTextColor = color;
        invalidate();
    }

    public void setSelectedItemTextColor(int color) {
        selectedItemTextColor = color;
        invalidate();
    }

    /** Text size of the items in pixels. */
    public void setItemTextSize(float size) {
        itemTextSize = size;
        updateItemHeight();
        // The old offset was a multiple of the old item height, so it is rebuilt from the selected
        // position to keep that item centred.
        scrollOffset = currentItemPosition * itemHeight;
        requestLayout();
        invalidate();
    }

    /** Space between two items in pixels. */
    public void setItemSpace(int space) {
        itemSpace = space;
        updateItemHeight();
        // As for text size, the offset is rebuilt because the item height has just changed.
        scrollOffset = currentItemPosition * itemHeight;
        requestLayout();
        invalidate();
    }

    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
        invalidate();
    }

    public void setCurved(boolean curved) {
        this.curved = curved;
        invalidate();
    }

    public void setAtmospheric(boolean atmospheric) {
        this.atmospheric = atmospheric;
        invalidate();
    }

    public void setIndicator(boolean indicator) {
        this.indicator = indicator;
        invalidate();
    }

    public void setIndicatorColor(int color) {
        indicatorColor = color;
        invalidate();
    }

    public void setCurtain(boolean curtain) {
        this.curtain = curtain;
        invalidate();
    }

    private void updateItemHeight() {
        paint.setTextSize(itemTextSize);
        Paint.FontMetricsInt metrics = paint.getFontMetricsInt();
        // Example: font top -20, bottom 6 and itemSpace 12 give an item height of 38.
        itemHeight = Math.max(1, metrics.bottom - metrics.top + itemSpace);
    }

    private int oddVisibleCount() {
        // Even counts gain one so a single item sits exactly in the middle with equal rows above
        // and below: 6 becomes 7, and 0 or less becomes 1.
        int count = Math.max(1, visibleItemCount);
        return count % 2 == 0 ? count + 1 : count;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        paint.setTextSize(itemTextSize);
        float textWidth = 0;
        // Width comes from the widest item text, so the whole list is measured on every layout
        // pass.
        for (Object item : data) {
            textWidth = Math.max(textWidth, paint.measureText(String.valueOf(item)));
        }
        // 24dp of side room is added to the text; resolveSize then keeps the result within the
        // parent's limits.
        int width = Math.round(textWidth + dp(24f)) + getPaddingLeft() + getPaddingRight();
        // Height shows exactly the odd number of rows, so the middle row lines up with the centre
        // band.
        int height = itemHeight * oddVisibleCount() + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int size = data.size();
        float centerX = (getPaddingLeft() + getWidth() - getPaddingRight()) / 2f;
        float centerY = (getPaddingTop() + getHeight() - getPaddingBottom()) / 2f;
        float halfHeight = (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        centerRect.set(getPaddingLeft(), Math.round(centerY - itemHeight / 2f),
                getWidth() - getPaddingRight(), Math.round(centerY + itemHeight / 2f));

        // The curtain is drawn before the text so the text lies on top, and it is drawn even for
        // an empty list.
        if (curtain) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(curtainColor);
            canvas.drawRect(centerRect, paint);
        }
        if (size == 0) {
            return;
        }

        paint.setTextSize(itemTextSize);
        Paint.FontMetrics metrics = paint.getFontMetrics();
        // Shifts the baseline so the text's ascent-to-descent box is centred on each item's y
        // instead of sitting above it.
        float baselineShift = -(metrics.ascent + metrics.descent) / 2f;
        // floorDiv keeps the split right for the negative offsets a cyclic wheel allows: offset
        // -10 with height 40 gives firstIndex -1 and fraction 30, where plain division would give
        // 0 and -10.
        int firstIndex = Math.floorDiv(scrollOffset, itemHeight);
        int fraction = scrollOffset - firstIndex * itemHeight;
        // Half the rows plus one, so an item partly scrolled in at an edge is still drawn.
        int reach = oddVisibleCount() / 2 + 1;

        // One more step is taken below than above because the fraction shifts every item up by as
        // much as one row.
        for (int i = -reach; i <= reach + 1; i++) {
            int index = firstIndex + i;
            if (cyclic) {
                // A cyclic wheel wraps every index into the list, so -1 shows the last item.
                index = Math.floorMod(index, size);
            } else if (index < 0 || index >= size) {
                continue;
            }
            // Signed distance from the centre in pixels; negative values lie above it.
            float distance = i * itemHeight - fraction;
            // Skips items lying more than one row beyond the edge of the padded area.
            if (Math.abs(distance) > halfHeight + itemHeight) {
                continue;
            }
            String text = String.valueOf(data.get(index));
            // 0 at the centre, reaching 1 at half the view height plus half an item; Math.max
            // keeps the divisor from being 0 on a view with no height.
            float ratio = Math.min(1f, Math.abs(distance) / Math.max(1f, halfHeight + itemHeight / 2f));
            float y = centerY + distance;
            float scaleY = 1f;
            if (curved) {
                // Items lie on a drum: closer to the rim they sit nearer the middle and flatter.
                double angle = ratio * Math.PI / 2;
                // At ratio 0.5 an item sits about 0.71 of the half height from the centre and is
                // squashed to about 0.71 of its height; the 0.1 floor keeps items at the rim from
                // disappearing.
                y = (float) (centerY + Math.signum(distance) * halfHeight * Math.sin(angle));
                scaleY = (float) Math.max(0.1, Math.cos(angle));
            }
            // Alpha falls linearly from 255 at the centre to 51 at ratio 1.
            int alpha = atmospheric ? Math.round(255 * (1f - ratio * 0.8f)) : 255;

            // Each item is translated and scaled within its own saved canvas state, so every save
            // must be matched by the restore below.
            canvas.save();
            canvas.translate(centerX, y);
            canvas.scale(1f, scaleY);
            paint.setStyle(Paint.Style.FILL);
            // The item within half a row of the centre gets the selected colour at full alpha;
            // setAlpha comes after setColor because setColor also replaces the alpha.
            boolean centred = Math.abs(distance) < itemHeight / 2f;
            paint.setColor(centred ? selectedItemTextColor : itemTextColor);
            paint.setAlpha(centred ? 255 : alpha);
            canvas.drawText(text, 0, baselineShift, paint);
            canvas.restore();
        }

        if (indicator) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(indicatorColor);
            // Two bars, each indicatorSize pixels thick, along the top and bottom of the centre
            // band, drawn last so they lie over the text.
            canvas.drawRect(centerRect.left, centerRect.top, centerRect.right, centerRect.top + indicatorSize, paint);
            canvas.drawRect(centerRect.left, centerRect.bottom - indicatorSize, centerRect.right, centerRect.bottom, paint);
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // An empty wheel declines the gesture by returning false.
        if (data.isEmpty()) {
            return false;
        }
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Stops scrolling parents from taking the vertical gesture while the wheel is
                // held; released again on up and cancel.
                getParent().requestDisallowInterceptTouchEvent(true);
                // A touch halts a running fling where it is; this stop does not reach
                // onScrollFinished.
                scroller.forceFinished(true);
                downY = event.getY();
                lastTouchY = downY;
                dragging = false;
                // Returning true on down is what brings the later move and up events to this view.
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!dragging && Math.abs(event.getY() - downY) > touchSlop) {
                    dragging = true;
                }
                if (dragging) {
                    // Moving the finger up raises the offset, bringing later items into the
                    // centre.
                    scrollOffset += Math.round(lastTouchY - event.getY());
                    // A non-cyclic drag stops at the first and last item with no overscroll.
                    scrollOffset = clampOffset(scrollOffset);
                    lastTouchY = event.getY();
                    invalidate();
                }
                return true;
            case MotionEvent.ACTION_UP:
                getParent().requestDisallowInterceptTouchEvent(false);
                if (dragging) {
                    // Pixels per second, capped at the system maximum fling speed.
                    velocityTracker.computeCurrentVelocity(1000, maxFlingVelocity);
                    int velocity = Math.round(velocityTracker.getYVelocity());
                    if (Math.abs(velocity) > minFlingVelocity) {
                        // The velocity is negated because moving the finger up gives a negative y
                        // velocity while the offset must grow. Cyclic bounds are half the int
                        // range, leaving room for the snapped end to move by part of a row.
                        scroller.fling(0, scrollOffset, 0, -velocity, 0, 0,
                                cyclic ? Integer.MIN_VALUE / 2 : 0,
                                cyclic ? Integer.MAX_VALUE / 2 : (data.size() - 1) * itemHeight);
                        // The fling ends on an item.
                        scroller.setFinalY(snap(scroller.getFinalY()));
                    } else {
                        // A slow release just settles on the nearest item.
                        scroller.startScroll(0, scrollOffset, 0, snap(scrollOffset) - scrollOffset);
                    }
                } else {
                    // A tap on an item above or below the middle scrolls it into the middle.
                    int steps = Math.round((event.getY() - getHeight() / 2f) / itemHeight);
                    // With height 40, a tap 85 pixels below the view's middle gives round(2.125) =
                    // 2, so the item two rows down scrolls to the centre; a tap within half a row
                    // of the middle gives 0 and only settles.
                    int target = clampOffset(snap(scrollOffset) + steps * itemHeight);
                    scroller.startScroll(0, scrollOffset, 0, target - scrollOffset);
                }
                // The tracker is recycled on every release, so the next gesture obtains a fresh
                // one.
                releaseVelocityTracker();
                invalidate();
                return true;
            case MotionEvent.ACTION_CANCEL:
                getParent().requestDisallowInterceptTouchEvent(false);
                // A cancelled gesture still settles onto an item, so the wheel never rests between
                // two.
                scroller.startScroll(0, scrollOffset, 0, snap(scrollOffset) - scrollOffset);
                releaseVelocityTracker();
                invalidate();
                return true;
            default:
                return true;
        }
    }

    @Override
    public void computeScroll() {
        // Returns early so a Scroller that is already finished does not trigger onScrollFinished
        // again on every later frame.
        if (scroller.isFinished()) {
            return;
        }
        if (scroller.computeScrollOffset()) {
            // The Scroller's position is clamped again so a non-cyclic wheel stays within its
            // items.
            scrollOffset = clampOffset(scroller.getCurrY());
            invalidate();
        }
        // Checked after stepping, so the frame on which the animation ends reports the selection
        // exactly once.
        if (scroller.isFinished()) {
            onScrollFinished();
        }
    }

    @SuppressWarnings("unchecked")
    private void onScrollFinished() {
        // Ensures the offset rests on an item boundary before the index is derived from it.
        scrollOffset = snap(scrollOffset);
        int size = data.size();
        // Exact division, since the offset is now a multiple of itemHeight.
        int index = scrollOffset / itemHeight;
        // A cyclic offset of -3 rows on a 12-item wheel wraps to position 9; a non-cyclic index is
        // clamped into the list.
        currentItemPosition = cyclic ? Math.floorMod(index, size) : Math.max(0, Math.min(size - 1, index));
        if (cyclic) {
            // Kept within one turn of the wheel so the offset never grows without end.
            scrollOffset = currentItemPosition * itemHeight;
        }
        invalidate();
        if (onItemSelectedListener != null) {
            // The cast holds for the subclasses here, each of which names itself as P; the
            // listener receives the list element, not its displayed text.
            onItemSelectedListener.onItemSelected((P) this, data.get(currentItemPosition), currentItemPosition);
        }
    }

    private int snap(int offset) {
        // Rounds to the nearest item boundary: with height 40, 59 becomes 40 and 61 becomes 80,
        // and an exact half such as 60 rounds up to 80.
        return Math.round(offset / (float) itemHeight) * itemHeight;
    }

    private int clampOffset(int offset) {
        if (cyclic) {
            return offset;
        }
        // The non-cyclic range runs from 0 to the last item's offset; with an empty list the upper
        // bound is negative and max returns 0.
        return Math.max(0, Math.min((data.size() - 1) * itemHeight, offset));
    }

    private void releaseVelocityTracker() {
        if (velocityTracker != null) {
            velocityTracker.recycle();
            velocityTracker = null;
        }
    }

    private float dp(float value) {
        // Converts dp to pixels using the display density from this view's resources.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    /** Told each time the wheel comes to rest, with the item in the middle. */
    public interface OnItemSelectedListener<P extends WheelPicker<P>> {
        void onItemSelected(P picker, Object data, int position);
    }
}
