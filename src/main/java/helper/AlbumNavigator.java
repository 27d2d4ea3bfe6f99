package helper;

import android.content.Context;
import android.content.Intent;
import android.provider.MediaStore;

/**
 * Opens the phone's gallery on its pictures, where the photos taken with the ring are saved.
 */
public abstract class AlbumNavigator {

    public static Intent createIntent(Context context) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // With no single image, the viewer opens on the whole shared pictures collection.
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        // Needed so the intent can also be started from a non-activity context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }
}
