/*
 * Shows five fixed background images as ViewPager pages, and plays a matching white-noise sound
 * for a page position when showTip is called. instantiateItem inflates a page, adds it to the
 * container and returns the page view itself as the page key. isViewFromObject matches that key by
 * identity, and destroyItem removes it again. Tapping a page runs the subclass hook onPageClick
 * and then stops any playing sound.
 */
package com.dravelio.ring.health.meditation.adapter;

import audio.SoundPlayer;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.just.agentweb.R;

public abstract class ImgSoundAdapter extends PagerAdapter {
    private Context context;
    /**
     * The array order is the page order, and its length sets the page count; showTip's cases 0 to
     * 4 pair with these five entries by index.
     */
    int[] imageResIds = {R.drawable.bg_white_noise_page_1, R.drawable.bg_white_noise_page_2, R.drawable.bg_white_noise_page_3, R.drawable.bg_white_noise_page_4, R.drawable.bg_white_noise_page_5};

    public ImgSoundAdapter(Context context) {
        this.context = context;
    }

    @NonNull
    private View createPageView(int position) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // With a null parent, the root view's layout_* attributes are ignored; the pager sizes the
        // page when instantiateItem adds it to the container.
        View pageView = inflater.inflate(R.layout.item_meditation_img_sound, null);
        ImageView imageView = pageView.findViewById(R.id.image);
        // The pager only asks for positions below getCount, so the index stays within 0 to 4.
        imageView.setImageResource(imageResIds[position]);
        return pageView;
    }

    @Override
    public int getCount() {
        // An array length is never negative, so this always returns the length, here 5.
        return Math.max(imageResIds.length, 0);
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
        // Identity works because instantiateItem returns the page view itself as the key.
        return view == o;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        View pageView = createPageView(position);
        container.addView(pageView);
        pageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onPageClick();
                // This runs after the hook, so playback stops even if onPageClick has just started
                // a sound.
                SoundPlayer.stop();
            }
        });
        return pageView;
    }

    // Plays the sound that belongs to the page at the given position
    public void showTip(int position) {
        switch (position) {
            case 0:
                SoundPlayer.play(context, R.raw.white_noise_sound_1);
                break;
            case 1:
                SoundPlayer.play(context, R.raw.white_noise_sound_2);
                break;
            case 2:
                SoundPlayer.play(context, R.raw.white_noise_sound_3);
                break;
            case 3:
                SoundPlayer.play(context, R.raw.white_noise_sound_4);
                break;
            case 4:
                SoundPlayer.play(context, R.raw.white_noise_sound_5);
                break;
            // Any position outside 0 to 4 plays nothing and leaves current playback as it is.
            default:
                break;
        }
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        View view = (View) object;
        container.removeView(view);
    }

    protected abstract void onPageClick();

}
