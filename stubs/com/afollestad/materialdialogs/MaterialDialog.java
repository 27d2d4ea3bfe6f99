/*
 * Stand-in for material-dialogs 0.9.6.0 (com.afollestad.material-dialogs:core): the registry
 * serves it, but not the old support libraries it is built on, so it cannot load here. Written
 * from the app's calls, with only the members the app uses.
 */
package com.afollestad.materialdialogs;

import android.app.Dialog;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.RippleDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;

import com.afollestad.materialdialogs.internal.MDButton;

/**
 * A Material-style dialog with a title, a text and up to three action buttons, built by
 * {@link Builder}. A button press calls its callback and then dismisses the dialog.
 */
public class MaterialDialog extends Dialog implements View.OnClickListener {

    /** Called when one of the action buttons is pressed. */
    public interface SingleButtonCallback {
        void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which);
    }

    protected final Builder builder;
    private final MDButton positiveButton;
    private final MDButton neutralButton;
    private final MDButton negativeButton;

    /**
     * In this stub the views are built in code and carry no ids. The library instead inflates its
     * own layouts, whose title, content and buttons have ids; here the buttons can only be reached
     * through getActionButton().
     */
    protected MaterialDialog(Builder builder) {
        super(builder.context);
        this.builder = builder;
        Context context = builder.context;
        int padding = dp(24);

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        GradientDrawable background = new GradientDrawable();
        background.setColor(builder.backgroundColor);
        background.setCornerRadius(dp(2));
        root.setBackground(background);

        if (builder.title != null) {
            TextView titleView = new TextView(context);
            titleView.setText(builder.title);
            titleView.setTextColor(builder.titleColor);
            titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
            titleView.setTypeface(Typeface.DEFAULT_BOLD);
            titleView.setPadding(padding, padding, padding, builder.content != null ? dp(12) : padding);
            root.addView(titleView);
        }

        View divider = new View(context);
        if (builder.content != null) {
            ScrollView scrollView = new ScrollView(context);
            TextView contentView = new TextView(context);
            contentView.setText(builder.content);
            contentView.setTextColor(builder.contentColor);
            contentView.setLinkTextColor(builder.linkColor);
            contentView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            contentView.setPadding(padding, builder.title != null ? 0 : padding, padding, padding);
            scrollView.addView(contentView);
            root.addView(scrollView, new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
            // The line above the buttons only shows while the text is too long to fit.
            scrollView.addOnLayoutChangeListener((v, l, t, r, b, ol, ot, or, ob) ->
                    divider.setVisibility(scrollView.canScrollVertically(1) || scrollView.canScrollVertically(-1)
                            ? View.VISIBLE : View.INVISIBLE));
        }
        divider.setBackgroundColor(builder.dividerColor);
        divider.setVisibility(View.INVISIBLE);
        root.addView(divider, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));

        LinearLayout buttonBar = new LinearLayout(context);
        buttonBar.setOrientation(LinearLayout.HORIZONTAL);
        buttonBar.setGravity(Gravity.CENTER_VERTICAL);
        buttonBar.setPadding(dp(8), dp(8), dp(8), dp(8));
        neutralButton = makeButton(buttonBar, DialogAction.NEUTRAL, null, builder.neutralColor);
        buttonBar.addView(new View(context), new LinearLayout.LayoutParams(0, 1, 1f));
        negativeButton = makeButton(buttonBar, DialogAction.NEGATIVE, builder.negativeText, builder.negativeColor);
        positiveButton = makeButton(buttonBar, DialogAction.POSITIVE, builder.positiveText, builder.positiveColor);
        root.addView(buttonBar);

        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(root);
        setCancelable(builder.cancelable);
        setCanceledOnTouchOutside(builder.canceledOnTouchOutside);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setLayout(getContext().getResources().getDisplayMetrics().widthPixels - dp(64),
                ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    private MDButton makeButton(LinearLayout bar, DialogAction action, CharSequence text, ColorStateList color) {
        MDButton button = new MDButton(getContext());
        button.setTag(action);
        button.setText(text);
        button.setTextColor(color);
        button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        button.setTypeface(Typeface.DEFAULT_BOLD);
        button.setGravity(Gravity.CENTER);
        button.setMinWidth(dp(64));
        button.setPadding(dp(8), dp(10), dp(8), dp(10));
        button.setBackground(new RippleDrawable(ColorStateList.valueOf(builder.buttonRippleColor), null,
                new ColorDrawable(Color.WHITE)));
        button.setOnClickListener(this);
        button.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
        bar.addView(button);
        return button;
    }

    /** The button of the given action; it exists, hidden, even when that action has no text. */
    public MDButton getActionButton(@NonNull DialogAction which) {
        switch (which) {
            case NEUTRAL:
                return neutralButton;
            case NEGATIVE:
                return negativeButton;
            default:
                return positiveButton;
        }
    }

    @Override
    public void onClick(View view) {
        DialogAction action = (DialogAction) view.getTag();
        SingleButtonCallback callback = action == DialogAction.POSITIVE ? builder.onPositiveCallback
                : action == DialogAction.NEGATIVE ? builder.onNegativeCallback : null;
        if (callback != null) {
            callback.onClick(this, action);
        }
        dismiss();
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getContext().getResources().getDisplayMetrics());
    }

    /**
     * Collects the texts, colours and callbacks of a dialog; {@link #build()} makes it and
     * {@link #show()} makes and shows it.
     */
    public static class Builder {
        protected final Context context;
        protected CharSequence title;
        protected CharSequence content;
        protected CharSequence positiveText;
        protected CharSequence negativeText;
        protected SingleButtonCallback onPositiveCallback;
        protected SingleButtonCallback onNegativeCallback;
        protected boolean cancelable = true;
        protected boolean canceledOnTouchOutside = true;
        /**
         * These are fixed light colours in this stub. The library takes its default background,
         * title and content colours from the context's theme and uses dark-theme colours when that
         * theme is dark.
         */
        protected int backgroundColor = Color.WHITE;
        protected int titleColor = 0xDE000000;
        protected int contentColor = 0x8A000000;
        protected int dividerColor = 0x1F000000;
        protected int itemsColor = 0xDE000000;
        protected int buttonRippleColor = 0x1F000000;
        protected int widgetColor;
        protected ColorStateList linkColor;
        protected ColorStateList positiveColor;
        protected ColorStateList negativeColor;
        protected ColorStateList neutralColor;
        protected ColorStateList choiceWidgetColor;

        public Builder(@NonNull Context context) {
            this.context = context;
            // Buttons, links and widgets take the theme's accent colour until told otherwise.
            TypedArray attrs = context.obtainStyledAttributes(new int[]{android.R.attr.colorAccent});
            widgetColor = attrs.getColor(0, 0xFF009688);
            attrs.recycle();
            linkColor = ColorStateList.valueOf(widgetColor);
            positiveColor = linkColor;
            negativeColor = linkColor;
            neutralColor = linkColor;
            choiceWidgetColor = linkColor;
        }

        public Builder title(@StringRes int titleRes) {
            return title(context.getText(titleRes));
        }

        public Builder title(@NonNull CharSequence title) {
            this.title = title;
            return this;
        }

        public Builder content(@StringRes int contentRes) {
            return content(context.getText(contentRes));
        }

        public Builder content(@NonNull CharSequence content) {
            this.content = content;
            return this;
        }

        public Builder positiveText(@StringRes int positiveRes) {
            this.positiveText = context.getText(positiveRes);
            return this;
        }

        public Builder negativeText(@StringRes int negativeRes) {
            this.negativeText = context.getText(negativeRes);
            return this;
        }

        public Builder onPositive(@NonNull SingleButtonCallback callback) {
            this.onPositiveCallback = callback;
            return this;
        }

        public Builder onNegative(@NonNull SingleButtonCallback callback) {
            this.onNegativeCallback = callback;
            return this;
        }

        /** Whether back and a tap outside close the dialog. */
        public Builder cancelable(boolean cancelable) {
            this.cancelable = cancelable;
            this.canceledOnTouchOutside = cancelable;
            return this;
        }

        public Builder canceledOnTouchOutside(boolean canceledOnTouchOutside) {
            this.canceledOnTouchOutside = canceledOnTouchOutside;
            return this;
        }

        public Builder backgroundColorRes(@ColorRes int colorRes) {
            this.backgroundColor = ContextCompat.getColor(context, colorRes);
            return this;
        }

        public Builder titleColorRes(@ColorRes int colorRes) {
            this.titleColor = ContextCompat.getColor(context, colorRes);
            return this;
        }

        public Builder contentColorRes(@ColorRes int colorRes) {
            this.contentColor = ContextCompat.getColor(context, colorRes);
            return this;
        }

        public Builder dividerColorRes(@ColorRes int colorRes) {
            this.dividerColor = ContextCompat.getColor(context, colorRes);
            return this;
        }

        /** Colour of list items; this stand-in shows no lists, so it is only kept. */
        public Builder itemsColorRes(@ColorRes int colorRes) {
            this.itemsColor = ContextCompat.getColor(context, colorRes);
            return this;
        }

        public Builder buttonRippleColorRes(@ColorRes int colorRes) {
            this.buttonRippleColor = ContextCompat.getColor(context, colorRes);
            return this;
        }

        /** Colour of input and progress widgets; this stand-in shows none, so it is only kept. */
        public Builder widgetColorRes(@ColorRes int colorRes) {
            this.widgetColor = ContextCompat.getColor(context, colorRes);
            return this;
        }

        public Builder linkColorRes(@ColorRes int colorRes) {
            this.linkColor = ContextCompat.getColorStateList(context, colorRes);
            return this;
        }

        public Builder positiveColorRes(@ColorRes int colorRes) {
            this.positiveColor = ContextCompat.getColorStateList(context, colorRes);
            return this;
        }

        public Builder negativeColorRes(@ColorRes int colorRes) {
            this.negativeColor = ContextCompat.getColorStateList(context, colorRes);
            return this;
        }

        public Builder neutralColorRes(@ColorRes int colorRes) {
            this.neutralColor = ContextCompat.getColorStateList(context, colorRes);
            return this;
        }

        /** Colours of choice check marks; this stand-in shows no choices, so it is only kept. */
        public Builder choiceWidgetColor(ColorStateList colorStateList) {
            this.choiceWidgetColor = colorStateList;
            return this;
        }

        public MaterialDialog build() {
            return new MaterialDialog(this);
        }

        public MaterialDialog show() {
            MaterialDialog dialog = build();
            dialog.show();
            return dialog;
        }
    }
}
