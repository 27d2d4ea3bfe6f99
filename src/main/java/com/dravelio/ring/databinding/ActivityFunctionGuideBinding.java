/*
 * Wraps the function guide screen's layout, a ConstraintLayout root holding skip and start
 * buttons, a tab container, six tab images, a title and a content text. Callers use it through
 * typed final fields. inflate creates the tree from the layout resource and passes it to bind, and
 * bind can also be called directly on an existing tree. bind fetches each required view in
 * declaration order and stops at the first one that is absent, throwing with that view's resource
 * name. One field is the root itself rather than a looked-up child, so two fields point to the
 * same object.
 */
package com.dravelio.ring.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravelio.ring.R;

public final class ActivityFunctionGuideBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final Button btnFunctionGuideSkip;
    @NonNull
    public final Button btnFunctionGuideStart;
    /**
     * Refers to the same object as rootView, because bind fills it with the root instead of
     * searching for it.
     */
    @NonNull
    public final ConstraintLayout cnFunctionGuide;
    @NonNull
    public final ConstraintLayout cnFunctionGuideTab;
    @NonNull
    public final TextView txtFunctionGuideContent;
    /**
     * These six tab fields are typed ImageView despite their prefix, and bind fetches them as
     * ImageView, so treating them as TextView will not compile.
     */
    @NonNull
    public final ImageView txtFunctionGuideTab1;
    @NonNull
    public final ImageView txtFunctionGuideTab2;
    @NonNull
    public final ImageView txtFunctionGuideTab3;
    @NonNull
    public final ImageView txtFunctionGuideTab4;
    @NonNull
    public final ImageView txtFunctionGuideTab5;
    @NonNull
    public final ImageView txtFunctionGuideTab6;
    @NonNull
    public final TextView txtFunctionGuideTitle;

    /**
     * The constructor takes the root twice, once as rootView and once as cnFunctionGuide, and is
     * reachable only through bind after every check has passed.
     */
    private ActivityFunctionGuideBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnFunctionGuideSkip, @NonNull Button btnFunctionGuideStart, @NonNull ConstraintLayout cnFunctionGuide, @NonNull ConstraintLayout cnFunctionGuideTab, @NonNull TextView txtFunctionGuideContent, @NonNull ImageView txtFunctionGuideTab1, @NonNull ImageView txtFunctionGuideTab2, @NonNull ImageView txtFunctionGuideTab3, @NonNull ImageView txtFunctionGuideTab4, @NonNull ImageView txtFunctionGuideTab5, @NonNull ImageView txtFunctionGuideTab6, @NonNull TextView txtFunctionGuideTitle) {
        this.rootView = rootView;
        this.btnFunctionGuideSkip = btnFunctionGuideSkip;
        this.btnFunctionGuideStart = btnFunctionGuideStart;
        this.cnFunctionGuide = cnFunctionGuide;
        this.cnFunctionGuideTab = cnFunctionGuideTab;
        this.txtFunctionGuideContent = txtFunctionGuideContent;
        this.txtFunctionGuideTab1 = txtFunctionGuideTab1;
        this.txtFunctionGuideTab2 = txtFunctionGuideTab2;
        this.txtFunctionGuideTab3 = txtFunctionGuideTab3;
        this.txtFunctionGuideTab4 = txtFunctionGuideTab4;
        this.txtFunctionGuideTab5 = txtFunctionGuideTab5;
        this.txtFunctionGuideTab6 = txtFunctionGuideTab6;
        this.txtFunctionGuideTitle = txtFunctionGuideTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityFunctionGuideBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent means the root's layout parameters cannot be resolved against a container,
        // and the view is returned detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityFunctionGuideBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is always told not to attach. The parent only shapes the root's layout
        // parameters. Attaching, when requested, happens on the next lines and needs a non-null
        // parent.
        View root = inflater.inflate(R.layout.activity_function_guide, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityFunctionGuideBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be reported by name.
        int id;
        // A break from any check below skips the constructor and lands on the throw after the
        // block. The checks run top to bottom, so only the first missing view is reported.
        missingId: {
            id = R.id.btn_function_guide_skip;
            Button btnFunctionGuideSkip = ViewBindings.findChildViewById(rootView, id);
            if (btnFunctionGuideSkip == null) {
                break missingId;
            }

            id = R.id.btn_function_guide_start;
            Button btnFunctionGuideStart = ViewBindings.findChildViewById(rootView, id);
            if (btnFunctionGuideStart == null) {
                break missingId;
            }

            // The root is cast and used directly instead of being looked up, so this step cannot
            // fail with a missing id. It throws ClassCastException if the root is not a
            // ConstraintLayout.
            ConstraintLayout cnFunctionGuide = (ConstraintLayout) rootView;

            id = R.id.cn_function_guide_tab;
            // Unlike cnFunctionGuide, the tab container is a separate view found beneath the root,
            // and its absence aborts the bind.
            ConstraintLayout cnFunctionGuideTab = ViewBindings.findChildViewById(rootView, id);
            if (cnFunctionGuideTab == null) {
                break missingId;
            }

            id = R.id.txt_function_guide_content;
            TextView txtFunctionGuideContent = ViewBindings.findChildViewById(rootView, id);
            if (txtFunctionGuideContent == null) {
                break missingId;
            }

            // Each of the six tab images is checked on its own. For example, if tab 1 and tab 2
            // are present but tab 3 is absent, the error names the tab 3 id and no later lookups
            // run.
            id = R.id.txt_function_guide_tab1;
            ImageView txtFunctionGuideTab1 = ViewBindings.findChildViewById(rootView, id);
            if (txtFunctionGuideTab1 == null) {
                break missingId;
            }

            id = R.id.txt_function_guide_tab2;
            ImageView txtFunctionGuideTab2 = ViewBindings.findChildViewById(rootView, id);
            if (txtFunctionGuideTab2 == null) {
                break missingId;
            }

            id = R.id.txt_function_guide_tab3;
            ImageView txtFunctionGuideTab3 = ViewBindings.findChildViewById(rootView, id);
            if (txtFunctionGuideTab3 == null) {
                break missingId;
            }

            id = R.id.txt_function_guide_tab4;
            ImageView txtFunctionGuideTab4 = ViewBindings.findChildViewById(rootView, id);
            if (txtFunctionGuideTab4 == null) {
                break missingId;
            }

            id = R.id.txt_function_guide_tab5;
            ImageView txtFunctionGuideTab5 = ViewBindings.findChildViewById(rootView, id);
            if (txtFunctionGuideTab5 == null) {
                break missingId;
            }

            id = R.id.txt_function_guide_tab6;
            ImageView txtFunctionGuideTab6 = ViewBindings.findChildViewById(rootView, id);
            if (txtFunctionGuideTab6 == null) {
                break missingId;
            }

            id = R.id.txt_function_guide_title;
            TextView txtFunctionGuideTitle = ViewBindings.findChildViewById(rootView, id);
            if (txtFunctionGuideTitle == null) {
                break missingId;
            }

            // The root is cast a second time here for rootView. Both casts act on the same object,
            // so they succeed or fail together.
            return new ActivityFunctionGuideBinding((ConstraintLayout) rootView, btnFunctionGuideSkip,
                    btnFunctionGuideStart, cnFunctionGuide, cnFunctionGuideTab, txtFunctionGuideContent,
                    txtFunctionGuideTab1, txtFunctionGuideTab2, txtFunctionGuideTab3, txtFunctionGuideTab4,
                    txtFunctionGuideTab5, txtFunctionGuideTab6, txtFunctionGuideTitle);
        }
        // id was overwritten before each lookup, so here it names the view whose search returned
        // null. getResourceName renders it as package:type/entry text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
