/*
 * Static helpers for short or long toasts from text or string resources. Two variants inflate
 * view_strava_toast to show an icon beside the message. The plain variants build the toast from
 * the application context. The custom variants use the caller's context for inflation and for the
 * Toast.
 */
package com.dravelio.ring.user.strava.dialog;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.StringRes;

import com.dravelio.ring.R;

public class Toasty {
    /**
     * Private constructor prevents instantiation.
     */
    private Toasty() {
    }

    public static void showShort(Context context, @StringRes int stringResId) {
        // Uses the application context so the toast does not depend on the passed activity staying
        // alive.
        Toast.makeText(context.getApplicationContext(),
                stringResId, Toast.LENGTH_SHORT).show();
    }

    public static void showShort(Context context, CharSequence text) {
        Toast.makeText(context.getApplicationContext(),
                text, Toast.LENGTH_SHORT).show();
    }

    public static void showLong(Context context, CharSequence text) {
        Toast.makeText(context.getApplicationContext(),
                text, Toast.LENGTH_LONG).show();
    }

    public static void show(Context context, int stringResId, Drawable icon) {
        // Inflated with no parent, so the root's layout params are not applied. A null icon clears
        // the image but leaves it visible, unlike showStravaToast.
        View toastView = LayoutInflater.from(context).inflate(R.layout.view_strava_toast,
                null);
        ImageView imageView = (ImageView) toastView.findViewById(R.id.ivToast);
        imageView.setImageDrawable(icon);
        TextView textView = (TextView) toastView.findViewById(R.id.tvToast);
        textView.setText(stringResId);
        Toast toast = new Toast(context);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.setView(toastView);
        toast.show();
    }

    public static void showStravaToast(Context context, Drawable icon, int messageId) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(
                Context.LAYOUT_INFLATER_SERVICE);
        View layout = inflater.inflate(R.layout.view_strava_toast,
                null);

        ImageView ivToast = layout.findViewById(R.id.ivToast);
        // A null icon hides the image with INVISIBLE, which keeps its space so the text does not
        // shift.
        if (icon != null) {
            ivToast.setVisibility(View.VISIBLE);
            ivToast.setImageDrawable(icon);
        } else {
            ivToast.setVisibility(View.INVISIBLE);
        }

        TextView text = (TextView) layout.findViewById(R.id.tvToast);
        text.setText(messageId);
        // makeText gives a toast with default offsets, and setView then replaces its standard view
        // with the custom layout. Bottom gravity keeps those offsets.
        Toast toast = Toast.makeText(context, messageId, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.BOTTOM, toast.getXOffset(), toast.getYOffset());
        toast.setView(layout);
        toast.show();
    }
}
