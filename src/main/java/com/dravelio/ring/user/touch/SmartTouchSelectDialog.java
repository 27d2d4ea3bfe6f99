/*
 * Builds a bottom dialog that lists SmartTouchModel items in a RecyclerView and returns the chosen
 * one. onCreate inflates the binding, creates the adapter and then sizes the window. Because of
 * that, setMode and setSmartTouchList only work once the dialog has been created by its first
 * show. An item click stores that model and marks it as the only checked item. The OK button
 * passes the stored model to the done listener.
 */
package com.dravelio.ring.user.touch;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.caltenex.ble.conn.type.CRPRemoteControlType;
import com.dravelio.ring.R;
import com.dravelio.ring.RingApplication;
import com.dravelio.ring.databinding.DialogSmartTouchBinding;

import java.util.List;

public class SmartTouchSelectDialog extends Dialog {
    SmartTouchAdapter smartTouchAdapter;
    DialogSmartTouchBinding binding;
    private OnDoneClickListener onDoneClickListener;
    /**
     * Set only by an item click. Items that arrive already checked through setSmartTouchList do
     * not set it, so OK without a click calls no listener.
     */
    private SmartTouchModel touchModel;

    public SmartTouchSelectDialog(Context context) {
        super(context, R.style.DialogTheme);
    }

    private void initLayout() {
        Window dialogWindow = getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams params = dialogWindow.getAttributes();
        // 获取屏幕的高度和宽度
        DisplayMetrics displayMetrics = getContext().getResources().getDisplayMetrics();
        // 设置为屏幕的80%
        params.height = (int) (displayMetrics.heightPixels * 0.8);
        // 设置为屏幕的宽度
        params.width = displayMetrics.widthPixels;
        // Example: on a 1080 x 2400 px display the window is 1080 px wide and 1920 px tall,
        // anchored to the bottom.
        dialogWindow.setAttributes(params);
        // 点击 Dialog 外部消失
        this.setCanceledOnTouchOutside(true);
    }

    private void initTouchList() {
        smartTouchAdapter = new SmartTouchAdapter();
        smartTouchAdapter.setOnItemClickListener(new SmartTouchAdapter.OnItemClickListener() {
            @SuppressLint("NotifyDataSetChanged")
            @Override
            public void onItemClick(SmartTouchModel touchModel) {
                SmartTouchSelectDialog.this.touchModel = touchModel;
                // Single selection: the loop sets isChecked true only at the clicked item's
                // position and false everywhere else. The full refresh then redraws every row's
                // checkboxes.
                List<SmartTouchModel> modelList = smartTouchAdapter.getData();
                for (int i = 0; i < modelList.size(); i++) {
                    if (i == smartTouchAdapter.getItemPosition(touchModel)) {
                        modelList.get(i).setChecked(true);
                        if (touchModel.getTouchType() == CRPRemoteControlType.SHORT_VIDEO) {
                        }
                    } else {
                        modelList.get(i).setChecked(false);
                    }
                }
                smartTouchAdapter.notifyDataSetChanged();
            }
        });
        LinearLayoutManager layoutManager = new LinearLayoutManager(RingApplication.getAppContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        // RingApplication's context is enough here, because the layout manager only needs it for
        // measuring, not for theming the rows.
        binding.rcvSmartTouchList.setAdapter(smartTouchAdapter);
        binding.rcvSmartTouchList.setLayoutManager(layoutManager);
    }

    private void initView() {
        binding = DialogSmartTouchBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.btnOk.setOnClickListener(view -> {
            if (onDoneClickListener != null && touchModel != null) {
                onDoneClickListener.onDoneClick(touchModel);
            }
            // The dialog closes even when nothing was chosen or no listener is set.
            dismiss();
        });
        initTouchList();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before initLayout, because setContentView has to run before the
        // window attributes are sized.
        initView();
        initLayout();
    }

    /**
     * Mode 0 hides the tap-motion section and shows the smart-touch title; mode 1 shows the
     * section and the tap-motion title; other values change nothing.
     */
    public void setMode(int mode) {
        if (mode == 0) {
            binding.llTapMotion.setVisibility(View.GONE);
            binding.tvSmartTouch.setText(R.string.app_smart_touch_control);
        } else if (mode == 1) {
            binding.llTapMotion.setVisibility(View.VISIBLE);
            binding.tvSmartTouch.setText(R.string.app_tap_motion);
        }
    }

    public SmartTouchSelectDialog setOnDoneClickListener(OnDoneClickListener onDoneClickListener) {
        this.onDoneClickListener = onDoneClickListener;
        return this;
    }

    public void setSmartTouchList(List<SmartTouchModel> smartTouchModelList) {
        if (smartTouchAdapter != null && smartTouchModelList != null) {
            // A list passed before the adapter exists is dropped without notice, so call this only
            // after the dialog has been shown.
            smartTouchAdapter.setNewInstance(smartTouchModelList);
        }
    }

    public interface OnDoneClickListener {
        void onDoneClick(SmartTouchModel touchModel);
    }
}
