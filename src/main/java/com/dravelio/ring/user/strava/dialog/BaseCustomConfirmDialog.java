package com.dravelio.ring.user.strava.dialog;

import android.content.Context;
import android.view.View;

import com.dravelio.frame.base.BaseDialog;
import com.dravelio.ring.databinding.DialogCustomConfirmBinding;

/**
 * Centred question with a title, a text and cancel and OK buttons; either button closes the
 * dialog and then runs what was set for it. The texts can be set before the dialog is shown.
 */
public class BaseCustomConfirmDialog extends BaseDialog<DialogCustomConfirmBinding> {

    private Runnable onOkClick;
    private Runnable onCancelClick;

    /**
     * Either button closes the dialog first and then runs its action, so the action always runs
     * with the dialog already closed.
     */
    public BaseCustomConfirmDialog(Context context) {
        super(context);
        setShow();
    }

    @Override
    protected DialogCustomConfirmBinding getViewBinding() {
        return DialogCustomConfirmBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initBinding() {
        // A null action is allowed; the button then only closes the dialog.
        binding.tvOk.setOnClickListener(view -> {
            dismiss();
            if (onOkClick != null) {
                onOkClick.run();
            }
        });
        binding.tvCancel.setOnClickListener(view -> {
            dismiss();
            if (onCancelClick != null) {
                onCancelClick.run();
            }
        });
    }

    public void setTitleTxt(int resId) {
        binding.tvTitle.setText(resId);
    }

    public void setContentTxt(int resId) {
        binding.tvContent.setText(resId);
    }

    public void setOkTxt(int resId) {
        binding.tvOk.setText(resId);
    }

    public void setCancelTxt(int resId) {
        binding.tvCancel.setText(resId);
    }

    /**
     * Leaves OK as the only way out.
     */
    public void hideCancelTv() {
        binding.tvCancel.setVisibility(View.GONE);
    }

    /**
     * Setting an action again replaces the previous one; passing null leaves the button closing
     * the dialog and nothing more.
     */
    public void setOnOkClick(Runnable onOkClick) {
        this.onOkClick = onOkClick;
    }

    public void setOnCancelClick(Runnable onCancelClick) {
        this.onCancelClick = onCancelClick;
    }
}
