package app.ui.dialog;

import android.content.Context;
import android.content.res.ColorStateList;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.dravelio.ring.R;

/**
 * MaterialDialog builder with the app's colours preset, so each caller gets the same look.
 */
public class ThemedDialogBuilder extends MaterialDialog.Builder {

    public ThemedDialogBuilder(@NonNull Context context) {
        super(context);
        b(R.color.textColorSecondary);
        E(R.color.primaryColor);
        w(R.color.black_40);
        L(R.color.black_65);
        s(R.color.black_65);
        n(R.color.black_40);
        e(R.color.primaryColor);
        p(R.color.black_65);
        O(R.color.primaryColor);
        u(R.color.primaryColor);
        A(R.color.primaryColor);
        // Each state row matches the colour at the same index: unchecked is grey, checked is
        // primary, and disabled is darker grey either way.
        i(new ColorStateList(new int[][]{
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

    /**
     * Builds and shows the dialog, turning off all-caps on all three action buttons so their
     * labels keep the case they were given.
     */
    @Override
    public MaterialDialog H() {
        MaterialDialog dialog = c();
        dialog.e(DialogAction.POSITIVE).setAllCapsCompat(false);
        dialog.e(DialogAction.NEGATIVE).setAllCapsCompat(false);
        dialog.e(DialogAction.NEUTRAL).setAllCapsCompat(false);
        dialog.show();
        return dialog;
    }
}
