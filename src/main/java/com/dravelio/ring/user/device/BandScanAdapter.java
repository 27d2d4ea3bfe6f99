package com.dravelio.ring.user.device;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dravelio.ring.R;

import app.prefs.DeviceInfo;
import device.DeviceSettings;
import listener.OnItemLongClickListener;

/**
 * Rings found by the scan: picture (from the band configuration's logo), name, MAC address,
 * colour and size, and a charging mark. A ring is picked by a long press on its row.
 */
public class BandScanAdapter extends BaseQuickAdapter<DeviceSettings, BaseViewHolder> {

    /**
     * Stays null until set; long presses are then not consumed.
     */
    private OnItemLongClickListener onItemLongClickListener;

    public BandScanAdapter() {
        super(R.layout.item_device_scan);
    }

    /**
     * The listener gets the long press of a row, with the row's position among the rings.
     */
    public void setOnItemClickListener(OnItemLongClickListener listener) {
        this.onItemLongClickListener = listener;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, DeviceSettings item) {
        helper.setText(R.id.tvDeviceName, item.getName());
        helper.setText(R.id.tvMacAddress, item.getAddress());
        helper.setText(R.id.tvDeviceColorAndSize, describeColorAndSize(item));
        // The charging mark is hidden unless the ring reports that it is charging.
        helper.setGone(R.id.ivCharging, !item.isCharging());
        ImageView deviceImage = helper.getView(R.id.ivDevice);
        // bg_device_image shows while the logo loads and stays when the load fails.
        Glide.with(deviceImage)
                .load(item.getLogo())
                .placeholder(R.drawable.bg_device_image)
                .error(R.drawable.bg_device_image)
                .into(deviceImage);
        // Set on every bind, replacing the recycled row's old listener; the holder is captured so
        // the position is read at press time, not at bind time.
        helper.itemView.setOnLongClickListener(view -> onRowLongClick(helper, view));
    }

    private boolean onRowLongClick(BaseViewHolder helper, View view) {
        // Returning false leaves the long press unconsumed when no one listens.
        if (onItemLongClickListener == null) {
            return false;
        }
        // Header rows are subtracted so the index points into the data list; while a layout update
        // is pending getAdapterPosition() is NO_POSITION (-1), so the index can be negative.
        onItemLongClickListener.onItemLongClick(this, view, helper.getAdapterPosition() - getHeaderLayoutCount());
        return true;
    }

    /**
     * "Black · 9", or only the part the ring advertised.
     */
    private String describeColorAndSize(DeviceSettings item) {
        String color = DeviceInfo.isValidValue(item.getColor()) ? DeviceInfo.getColorName(getContext(), item.getColor()) : "";
        String size = DeviceInfo.isValidLevel(item.getSize()) ? String.valueOf(item.getSize()) : "";
        // With one part missing the other is shown alone, with no dangling separator: a valid
        // colour "Black" and an invalid size give "Black"; neither gives "".
        if (TextUtils.isEmpty(color) || TextUtils.isEmpty(size)) {
            return color + size;
        }
        return color + " · " + size;
    }
}
