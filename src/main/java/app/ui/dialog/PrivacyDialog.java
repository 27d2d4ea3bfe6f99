/*
 * Shows a centred consent dialog whose statement text carries two tappable links, one opening the
 * bundled privacy policy page and one the software license page in WebActivity. Agree and Disagree
 * taps are passed to the PrivacyActionListener along with the dialog itself. The dialog does not
 * close on its own, so the listener decides whether to dismiss it. onCreate inflates the views,
 * sizes the window and then builds the linked text.
 */
package app.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.dravelio.ring.R;
import com.dravelio.ring.databinding.DialogPrivacyBinding;
import com.dravelio.ring.user.about.WebActivity;

import java.util.Objects;

import app.chart2.LinkTouchMovementMethod;
import app.chart2.SpanTextBuilder;
import com.dravelio.lib.chartwidgets.DensityUtils;

public class PrivacyDialog extends Dialog {

    private DialogPrivacyBinding binding;
    private PrivacyActionListener listener;

    public PrivacyDialog(@NonNull Context context) {
        super(context, R.style.BottomDialogStyle);
    }

    private void configureWindow() {
        Window win = getWindow();
        win.setGravity(Gravity.CENTER);

        WindowManager.LayoutParams lp = win.getAttributes();
        // The screen width less 40 dp, converted by DensityUtils.dp2px, which leaves a margin
        // around the dialog.
        lp.width = getContext().getResources().getDisplayMetrics().widthPixels - DensityUtils.dp2px(getContext(), 40.0F);
        win.setAttributes(lp);
    }

    private void initViews() {
        binding = DialogPrivacyBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.tvAgree.setOnClickListener(this::onAgreeClick);
        binding.tvDisagree.setOnClickListener(this::onDisagreeClick);
    }

    private void onAgreeClick(View v) {
        // There is no dismiss here or in onDisagreeClick; with no listener set, both buttons do
        // nothing.
        if (listener != null) listener.onAgree(this);
    }

    private void onDisagreeClick(View v) {
        if (listener != null) listener.onDisagree(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViews();
        configureWindow();
        // The text is built in this order: the reading prompt, the privacy policy name with a
        // click span calling openDocument(true), the joining word, the terms name with a span
        // calling openDocument(false), a line break, and then the appended statement.
        SpannableStringBuilder spannableString = SpanTextBuilder.from(getContext().getString(R.string.please_read_this_statement))
                .append(getContext().getString(R.string.privacy_policy))
                .setClickSpan(new ClickableSpan() {
                    @Override
                    public void onClick(@NonNull View widget) {
                        openDocument(true);
                    }
                })
                .append(getContext().getString(R.string.and))
                .append(getContext().getString(R.string.software_authorization_terms))
                .setClickSpan(new ClickableSpan() {
                    @Override
                    public void onClick(@NonNull View widget) {
                        openDocument(false);
                    }
                })
                .append(Objects.requireNonNull(System.getProperty("line.separator")))
                .append(getContext().getString(R.string.statement_terms_content_append))
                .build();
        binding.tvStatementTermsContent.setText(spannableString);
        // The movement method lets taps reach the ClickableSpans, and the calls that follow stop
        // the TextView from taking focus, clicks and long clicks of its own.
        binding.tvStatementTermsContent.setMovementMethod(LinkTouchMovementMethod.getInstance());
        binding.tvStatementTermsContent.setFocusable(false);
        binding.tvStatementTermsContent.setClickable(false);
        binding.tvStatementTermsContent.setLongClickable(false);
    }

    private void openDocument(boolean isPolicy) {
        String targetTitle;
        String targetFile;
        if (isPolicy) {
            targetTitle = getContext().getString(R.string.privacy_policy);
            targetFile = "law_privacy_zh.html";
        } else {
            targetTitle = getContext().getString(R.string.software_authorization_terms);
            targetFile = "soft_license.html";
        }
        String url = "file:///android_asset/" + targetFile;
        Intent webIntent = WebActivity.createIntent(getContext(), targetTitle, url);
        // Started from the dialog's context; nothing here dismisses the dialog, so it stays open
        // underneath.
        getContext().startActivity(webIntent);
    }

    public void setClickListener(PrivacyActionListener listener) {
        this.listener = listener;
    }

    public interface PrivacyActionListener {
        void onAgree(PrivacyDialog dialog);

        void onDisagree(PrivacyDialog dialog);
    }
}
