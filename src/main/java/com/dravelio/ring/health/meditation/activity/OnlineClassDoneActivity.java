/*
 * Shows a finished online class. start serialises the class with Gson into the intent, and
 * loadData parses it back, shows its title in the current language with the plain title as
 * fallback, and loads its thumbnail as the page background. Back and Done both close the page,
 * while the Again button and the short-session tip are hidden.
 */
package com.dravelio.ring.health.meditation.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.gson.Gson;
import com.dravelio.frame.base.BaseVbActivity;
import com.dravelio.ring.databinding.ActivityMeditationOnlineClassDoneBinding;
import com.dravelio.ring.health.meditation.model.online.OnlineClassBean;

import localization.LanguageTextUtils;
import statusbar.StatusBarHelper;

/**
 * The page of a completed online class, opened from the class history: its title over its
 * picture. There is no online player in the tree, so the page offers no Again.
 */
public class OnlineClassDoneActivity extends BaseVbActivity<ActivityMeditationOnlineClassDoneBinding> {
    private static final String EXTRA_CLASS_JSON = "extra_class_json";

    /**
     * The class travels as the same JSON the history stores.
     */
    public static void start(Context context, OnlineClassBean onlineClass) {
        Intent intent = new Intent(context, OnlineClassDoneActivity.class);
        // loadData must parse this string back as the same OnlineClassBean type.
        intent.putExtra(EXTRA_CLASS_JSON, new Gson().toJson(onlineClass));
        context.startActivity(intent);
    }

    @Override
    protected void initBinding() {
        StatusBarHelper.setTranslucent(this);
        binding.ivTitleBackOnlineDone.setOnClickListener(v -> finish());
        binding.tvDone.setOnClickListener(v -> finish());
        binding.tvAgain.setVisibility(View.GONE);
        binding.tvShortTimeTips.setVisibility(View.GONE);
    }

    @Override
    protected void loadData() {
        OnlineClassBean onlineClass = new Gson().fromJson(getIntent().getStringExtra(EXTRA_CLASS_JSON), OnlineClassBean.class);
        String title = LanguageTextUtils.getText(onlineClass.getTitleLanguageList());
        // An empty or null localized title falls back to the class's own title.
        binding.tvCourse.setText(TextUtils.isEmpty(title) ? onlineClass.getTitle() : title);
        // A CustomTarget is used because the picture becomes the view's background, not an image
        // source, and Glide.with(this) ties the request to this activity's lifecycle.
        Glide.with(this)
                .load(onlineClass.getThumbUrl())
                .into(new CustomTarget<Drawable>() {
                    @Override
                    public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                        binding.ivBg.setBackground(resource);
                    }

                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {
                        // Once the request is cleared, the loaded drawable must no longer be
                        // shown, so the placeholder replaces it.
                        binding.ivBg.setBackground(placeholder);
                    }
                });
    }

    @Override
    protected boolean isStatueBarTranslucent() {
        return true;
    }
}
