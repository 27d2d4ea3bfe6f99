package com.dravelio.ring.user.wechatsport;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.dravelio.ring.BaseGrayStatusBarVbActivity;
import com.dravelio.ring.R;
import com.dravelio.ring.common.component.ActionBarHelper;
import com.dravelio.ring.databinding.ActivityWechatSportBinding;

import app.prefs.DeviceInfo;

/**
 * WeChat sport: WeChat counts the ring's steps once the ring is bound to the user's WeChat by
 * scanning the ring's device QR code in WeChat. The screen shows that code for the bound ring
 * (the device server issues it for the ring's MAC address) and saves it to the gallery, so it can
 * be scanned from WeChat; without a bound ring it says one must be bound first.
 */
public class WeChatSportActivity extends BaseGrayStatusBarVbActivity<ActivityWechatSportBinding> {

    private static final String QR_CODE_URL = "https://phact.example/phact/wechat-qrcode";

    @Override
    protected void setActionBar() {
        ActionBarHelper actionBarHelper = new ActionBarHelper(binding.barTitle.appbar);
        actionBarHelper.bindTitleViews(binding.barTitle.tvTitle, binding.barTitle.tvExpandedTitle);
        setSupportActionBar(binding.barTitle.toolbar);
        binding.barTitle.ivTitleBack.setImageResource(R.drawable.ic_finish);
        binding.barTitle.ivTitleBack.setOnClickListener(view -> onBackPressed());
    }

    @Override
    protected void initBinding() {
        binding.barTitle.tvTitle.setText(R.string.wechat_sport);
        binding.barTitle.tvExpandedTitle.setText(R.string.wechat_sport);
        binding.btnSaveQrCode.setOnClickListener(this::saveQrCode);
    }

    @Override
    protected void loadData() {
        boolean bound = DeviceInfo.isBandState();
        binding.wechatNotBoundBand.setVisibility(bound ? View.GONE : View.VISIBLE);
        binding.wechatSportQrCode.setVisibility(bound ? View.VISIBLE : View.GONE);
        binding.ivQrCode.setVisibility(bound ? View.VISIBLE : View.GONE);
        binding.btnSaveQrCode.setVisibility(bound ? View.VISIBLE : View.GONE);
        if (!bound) {
            return;
        }
        Uri uri = Uri.parse(QR_CODE_URL).buildUpon()
                .appendQueryParameter("mac", DeviceInfo.getMacAddress())
                .appendQueryParameter("app_name", getString(R.string.app_name))
                .build();
        Glide.with(this).load(uri.toString()).into(binding.ivQrCode);
    }

    /**
     * Only a code that has loaded can be saved.
     */
    private void saveQrCode(View view) {
        Drawable drawable = binding.ivQrCode.getDrawable();
        if (!(drawable instanceof BitmapDrawable)) {
            Toast.makeText(this, R.string.wechat_sport_qr_not_loaded, Toast.LENGTH_SHORT).show();
            return;
        }
        Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
        String saved = MediaStore.Images.Media.insertImage(getContentResolver(), bitmap,
                "wechat_sport_" + DeviceInfo.getMacAddress().replace(":", ""), getString(R.string.wechat_sport));
        Toast.makeText(this, saved == null ? R.string.wechat_sport_qr_save_failed : R.string.wechat_sport_qr_saved,
                Toast.LENGTH_SHORT).show();
    }
}
