/*
 * Wraps the streed_alertdialog layout, a ConstraintLayout root holding two text views, tvContinue
 * and tvEnd. inflate builds the tree and passes its root to bind. bind checks tv_continue and then
 * tv_end, throwing a NullPointerException that names the first id it cannot find.
 */
package com.dravelio.ring.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravelio.ring.R;

public final class StreedAlertdialogBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView tvContinue;

    @NonNull
    public final TextView tvEnd;

    private StreedAlertdialogBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvContinue,
            @NonNull TextView tvEnd) {
        this.rootView = rootView;
        this.tvContinue = tvContinue;
        this.tvEnd = tvEnd;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static StreedAlertdialogBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent, so the root is returned unattached and its XML layout params are not applied.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static StreedAlertdialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Attach stays false here and addView does it instead, so a null parent with
        // attachToParent true fails there.
        View root = inflater.inflate(R.layout.streed_alertdialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static StreedAlertdialogBinding bind(@NonNull View rootView) {
        // Keeps the latest looked-up id; if tv_continue is found but tv_end is not, the message
        // names tv_end.
        int id;
        missingId: {
            id = R.id.tv_continue;
            TextView tvContinue = ViewBindings.findChildViewById(rootView, id);
            if (tvContinue == null) {
                break missingId;
            }

            id = R.id.tv_end;
            TextView tvEnd = ViewBindings.findChildViewById(rootView, id);
            if (tvEnd == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout, or this cast throws ClassCastException even
            // when both text views exist.
            return new StreedAlertdialogBinding((ConstraintLayout) rootView, tvContinue, tvEnd);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
