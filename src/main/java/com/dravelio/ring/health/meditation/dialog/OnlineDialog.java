package com.dravelio.ring.health.meditation.dialog;

import android.app.Activity;
import android.content.Context;

import com.bumptech.glide.Glide;
import com.dravelio.frame.base.BaseDialog;
import com.dravelio.ring.R;
import com.dravelio.ring.databinding.DialogOnlineBinding;
import com.dravelio.ring.health.meditation.utils.ImageStorageUtils;

/**
 * Introduces an online class picked in the class list, with the class's detail picture from the
 * course CDN. The tree has no course service for the class's texts and audio, nor an online
 * player, so the dialog shows the picture and closes.
 */
public class OnlineDialog extends BaseDialog<DialogOnlineBinding> {

    public OnlineDialog(Context context, int classId) {
        // binding is used right after super(), so the base constructor has to have inflated it by
        // then.
        super(context);
        Glide.with(context)
                .load(ImageStorageUtils.getCourseImageUrl(classId, 1))
                .placeholder(R.drawable.meditation_class_placeholder)
                .into(binding.ivThumb);
    }

    public static void show(Activity activity, int classId) {
        // A new dialog for each call, with the activity as its context.
        new OnlineDialog(activity, classId).show();
    }

    @Override
    protected void initBinding() {
        setShowBottom();
        binding.ivClose.setOnClickListener(v -> dismiss());
    }

    @Override
    protected DialogOnlineBinding getViewBinding() {
        return DialogOnlineBinding.inflate(getLayoutInflater());
    }
}
