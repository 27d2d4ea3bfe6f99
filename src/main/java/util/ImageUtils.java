package util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;

import androidx.exifinterface.media.ExifInterface;

import java.io.IOException;
import java.io.InputStream;

/**
 * Reads a saved photo back as a bitmap and turns it upright by its EXIF orientation.
 */
public abstract class ImageUtils {

    /**
     * Degrees to turn a photo by for its EXIF orientation; orientations without a turn give 0.
     */
    public static int getRotationDegrees(int orientation) {
        // Mirrored orientations (flip, transpose, transverse) also give 0 and are left
        // uncorrected.
        switch (orientation) {
            case ExifInterface.ORIENTATION_ROTATE_90:
                return 90;
            case ExifInterface.ORIENTATION_ROTATE_180:
                return 180;
            case ExifInterface.ORIENTATION_ROTATE_270:
                return 270;
            default:
                return 0;
        }
    }

    public static Bitmap loadBitmap(Uri uri, Context context) throws IOException {
        // Data BitmapFactory cannot decode yields null, which is turned into an IOException so
        // callers handle one kind of failure. The stream is closed either way.
        try (InputStream input = context.getContentResolver().openInputStream(uri)) {
            Bitmap bitmap = BitmapFactory.decodeStream(input);
            if (bitmap == null) {
                throw new IOException("not an image: " + uri);
            }
            return bitmap;
        }
    }

    public static Bitmap rotateBitmap(Bitmap bitmap, int degrees) {
        // For 0 the same bitmap is returned, not a copy, so recycling the input also recycles the
        // result.
        if (degrees == 0) {
            return bitmap;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);
        // For 90 and 270 the result's width and height are swapped. true turns on filtering for
        // smoother edges.
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }
}
