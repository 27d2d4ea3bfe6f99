/*
 * Presets a MaterialDialog builder with the app's colour resources for the background, buttons,
 * title, items, content, dividers, widgets and links, plus a state-based colour for choice
 * widgets. Its show() builds the dialog, turns off all-caps on the positive, negative and neutral
 * buttons, and only then displays it.
 */
package app.ui.dialog;

import android.content.Context;
import android.content.res.ColorStateList;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.dravelio.ring.R;

public class ThemedDialogBuilder extends MaterialDialog.Builder {

    public ThemedDialogBuilder(@NonNull Context context) {
        super(context);
        backgroundColorRes(R.color.textColorSecondary);
        positiveColorRes(R.color.primaryColor);
        negativeColorRes(R.color.black_40);
        titleColorRes(R.color.black_65);
        itemsColorRes(R.color.black_65);
        contentColorRes(R.color.black_40);
        buttonRippleColorRes(R.color.primaryColor);
        dividerColorRes(R.color.black_65);
        widgetColorRes(R.color.primaryColor);
        linkColorRes(R.color.primaryColor);
        neutralColorRes(R.color.primaryColor);
        // A negative state id means that state is absent: enabled and unchecked draws black_40,
        // enabled and checked draws primaryColor, and disabled draws black_65 whether checked or
        // not.
        choiceWidgetColor(new ColorStateList(new int[][]{
                new int[]{android.R.attr.state_enabled, -android.R.attr.state_checked},
                new int[]{android.R.attr.state_enabled, android.R.attr.state_checked},
                new int[]{-android.R.attr.state_enabled, -android.R.attr.state_checked},
                new int[]{-android.R.attr.state_enabled, android.R.attr.state_checked}
        }, new int[]{
                ContextCompat.getColor(context, R.color.black_40),
                ContextCompat.getColor(context, R.color.primaryColor),
                ContextCompat.getColor(context, R.color.black_65),
                ContextCompat.getColor(context, R.color.black_65)
        }));
    }

    @Override
    public MaterialDialog show() {
        MaterialDialog dialog = build();
        // The buttons exist only on the built dialog, so build() comes before these calls and
        // show() after them; the built dialog is returned so the caller can keep it.
        dialog.getActionButton(DialogAction.POSITIVE).setAllCapsCompat(false);
        dialog.getActionButton(DialogAction.NEGATIVE).setAllCapsCompat(false);
        dialog.getActionButton(DialogAction.NEUTRAL).setAllCapsCompat(false);
        dialog.show();
        return dialog;
    }
}
