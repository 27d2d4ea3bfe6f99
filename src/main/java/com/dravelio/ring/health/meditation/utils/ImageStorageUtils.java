/*
 * Saves bitmaps to the shared Pictures collection and builds image names, paths and course image
 * URLs. saveBitmap is the entry point. On Android 10 and later it inserts a MediaStore row and
 * writes a JPEG through the returned Uri. On older versions it writes a PNG file into
 * Pictures/RingPhotos and then registers that file with MediaStore. Both branches return an
 * absolute path, or null when saving fails.
 */
package com.dravelio.ring.health.meditation.utils;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;

import com.dravelio.ring.R;
import com.dravelio.ring.RingApplication;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Date;

import app.util.DateUtils;
import logging.Logger;

public abstract class ImageStorageUtils {

    /**
     * Indexed by kindIndex in getCourseImageUrl, so only 0, 1 and 2 are valid; any other index
     * throws ArrayIndexOutOfBoundsException.
     */
    private static final String[] imageKinds =
            {
                "thumbnail",
                "detail",
                "background"
            };

    /**
     * Ends with a slash so getCameraImagePath can append a bare file name.
     */
    public static final String cameraDirectory =
            Environment.getExternalStorageDirectory().getPath() + "/" + Environment.DIRECTORY_DCIM + "/Camera/";

    public static final Uri externalImagesUri =
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI;

    public static String getCameraImagePath() {
        String filename = createImageFileName();
        return cameraDirectory + filename;
    }

    /**
     * Resolves through the application's resource string, so it needs RingApplication's context;
     * courseId 12 with kindIndex 1 gives ".../ring-course/<oss_dir>/12/detail.png".
     */
    public static String getCourseImageUrl(int courseId, int kindIndex) {
        return "https://cdn.ringvendor.example/sport/ring-course/" + RingApplication.getAppContext().getString(R.string.oss_dir) + "/" +
                courseId + "/" +
                imageKinds[kindIndex] + ".png";
    }

    public static String createImageFileName() {
        // The timestamp separates time parts with dots, and each call gives a new name, though two
        // calls within the same second produce the same one.
        String timeStamp = DateUtils.formatDate(new Date(), "yyyy-MM-dd kk.mm.ss");
        return "IMG_" + timeStamp + ".jpg";
    }

    public static String saveBitmap(Context context, Bitmap bitmap, String fileName) {
        if (null == bitmap) return null;
        // Android 10 is the cutoff because RELATIVE_PATH inserts are only available from that
        // level on.
        if (Build.VERSION_CODES.Q <= Build.VERSION.SDK_INT)
            return saveBitmapToMediaStore(context, bitmap, fileName);
        else
            return saveBitmapToPictures(context, bitmap, fileName);
    }

    private static String saveBitmapToPictures(Context context, Bitmap bitmap, String fileName) {
        if (null == bitmap) return null;
        File picturePath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        File picturePathAppFolder = new File(picturePath, "RingPhotos");
        File output;
        if (!picturePathAppFolder.exists()) {
            // If the folder cannot be created, nothing is written and the caller gets null.
            if (!picturePathAppFolder.mkdirs()) return null;
        }
        output = new File(picturePathAppFolder, fileName);
        try (FileOutputStream fileOutputStream = new FileOutputStream(output)) {
            // Quality 100 has no effect for PNG, which is lossless.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DISPLAY_NAME, fileName);
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/png");
        values.put(MediaStore.Images.Media.DATA, output.getAbsolutePath());
        // Registers the already written file so media apps can list it; the Uri returned by insert
        // is not used, and the path is returned either way.
        context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        return output.getAbsolutePath();
    }

    // Scoped storage (Android 10+): insert into MediaStore and write through the returned Uri.
    private static String saveBitmapToMediaStore(Context context, Bitmap bitmap, String fileName) {
        ContentValues contentValues = new ContentValues();
        contentValues.put(MediaStore.Images.Media.DESCRIPTION, "");
        contentValues.put(MediaStore.Images.ImageColumns.DESCRIPTION, "");
        contentValues.put(MediaStore.Images.ImageColumns.DISPLAY_NAME, fileName);
        contentValues.put(MediaStore.Images.ImageColumns.MIME_TYPE, "image/jpeg");
        contentValues.put(MediaStore.Images.ImageColumns.TITLE, fileName);
        // Places the new entry under Pictures in shared storage instead of a raw file path.
        contentValues.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES);

        Uri external = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        ContentResolver resolver = context.getContentResolver();
        Uri insertUri = resolver.insert(external, contentValues);
        if (insertUri == null) return null;

        String filePath = null;
        // insert can return null, in which case the method has already returned null above.
        Logger.log("insertUri: " + insertUri.getEncodedPath());
        // The query only recovers a filesystem path from the DATA column for the return value; if
        // the cursor is null or empty, filePath stays null even though the image is still written
        // below.
        Cursor cursor = resolver.query(insertUri, null, null, null, null);
        if (cursor != null && cursor.moveToFirst()) {
            int columnIndex = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
            filePath = cursor.getString(columnIndex);
            Logger.log("FilePath File path: " + filePath);
            cursor.close();
        }

        OutputStream fos = null;
        try {
            // If no stream is returned, the row stays in MediaStore with no image data written.
            fos = resolver.openOutputStream(insertUri);
            if (fos != null) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            }
        } catch (IOException e) {
            // Write failures are only logged, so the caller still receives whatever path the query
            // found.
            Logger.log("fail: " + e.getCause());
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    Logger.log("fail in close: " + e.getCause());
                }
            }
        }
        return filePath;
    }
}
