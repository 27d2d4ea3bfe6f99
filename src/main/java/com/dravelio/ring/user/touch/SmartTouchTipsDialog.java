/*
 * Shows a centred dialog with a single tip text and an OK button that closes it. onCreate inflates
 * the binding and then sizes the window to 72% of the screen width and 20% of its height. setTips
 * writes to that binding, so call it after the dialog has been shown.
 */
package com.dravelio.ring.user.touch;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import com.dravelio.ring.R;
import com.dravelio.ring.databinding.DialogTouchTipsBinding;

public class SmartTouchTipsDialog extends Dialog {
    DialogTouchTipsBinding binding;

    public SmartTouchTipsDialog(Context context) {
        super(context, R.style.DialogTheme);
    }

    private void initLayout() {
        Window dialogWindow = getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams params = dialogWindow.getAttributes();
        // 获取屏幕的高度和宽度
        DisplayMetrics displayMetrics = getContext().getResources().getDisplayMetrics();
        // 设置为屏幕的20%
        params.height = (int) (displayMetrics.heightPixels * 0.2);
        // Example: on a 1080 x 2400 px display the window is 777 px wide (777.6 truncated) and 480
        // px tall.
        params.width = (int) (displayMetrics.widthPixels * 0.72);
        dialogWindow.setAttributes(params);
        // 点击 Dialog 外部消失
        this.setCanceledOnTouchOutside(true);
    }

    private void initView() {
        binding = DialogTouchTipsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.tvOk.setOnClickListener(view -> {
            dismiss();
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        initLayout();
    }

    public void setTips(int res) {
        // res is a string resource id, not literal text.
        binding.tvSmartTouchTips.setText(res);
    }
}
