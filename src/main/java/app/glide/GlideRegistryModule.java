/*
 * Supplies a Glide component-registration hook that adds nothing to the Registry. Subclasses can
 * override registerComponents to register their own components.
 */
package app.glide;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Registry;

/**
 * 自定义Glide的注册.
 */
public abstract class GlideRegistryModule {
    public void registerComponents(final Context context, final Glide glide,
                                   final Registry registry) {
        // do nothing.
    }

}
