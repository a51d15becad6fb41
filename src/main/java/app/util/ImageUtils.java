/*
 * Writes a bitmap as a full-quality PNG named from the current time. It goes either into storage
 * for keeping, or into the cache for sharing through a FileProvider URI. Both methods report any
 * failure with a short toast instead of throwing.
 */
package app.util;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.bradaren.gurunanakstatus.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

/**
 * Saves or shares the viewer's image as a PNG.
 */
public final class ImageUtils {

    /**
     * API 29+ writes into the shared pictures collection; older versions into the app's own
     * pictures folder, so no storage permission is needed.
     */
    public static void downloadImage(Bitmap bitmap, Context context) {
        // Naming by the millisecond clock gives each save its own file, unless two saves land in
        // the same millisecond.
        String name = "IMG_" + System.currentTimeMillis() + ".png";
        try {
            OutputStream out;
            // From API 29 the MediaStore insert places the file in Pictures/<app name> of the
            // shared collection and returns the URI to write to.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                ContentValues values = new ContentValues();
                values.put(MediaStore.MediaColumns.DISPLAY_NAME, name);
                values.put(MediaStore.MediaColumns.MIME_TYPE, "image/png");
                values.put(MediaStore.MediaColumns.RELATIVE_PATH,
                        Environment.DIRECTORY_PICTURES + "/" + context.getString(R.string.app_name));
                Uri uri = context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
                out = context.getContentResolver().openOutputStream(uri);
            } else {
                // getExternalFilesDir is removed along with the app, so images saved on these
                // versions don't outlive an uninstall.
                out = new FileOutputStream(new File(context.getExternalFilesDir(Environment.DIRECTORY_PICTURES), name));
            }
            // The quality value is ignored for PNG, which is lossless; the success toast runs only
            // after compress and close return.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            out.close();
            Toast.makeText(context, "Image saved", Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            // Any exception from the insert, opening the stream or writing lands here and shows
            // the same toast.
            Toast.makeText(context, "Failed : ", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Writes the PNG under cacheDir/shared (the FileProvider's "shared" path) and offers it to
     * other apps.
     */
    public static void shareImage(Bitmap bitmap, Context context) {
        try {
            // mkdirs creates the folder on first use and does nothing when it already exists.
            File dir = new File(context.getCacheDir(), "shared");
            dir.mkdirs();
            File file = new File(dir, "IMG_" + System.currentTimeMillis() + ".png");
            FileOutputStream out = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            out.close();
            // The authority must match the provider's; getUriForFile throws
            // IllegalArgumentException otherwise, which ends in the catch below.
            Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("image/png");
            intent.putExtra(Intent.EXTRA_STREAM, uri);
            // The read grant lets the chosen app open the content URI without any storage
            // permission of its own.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            // createChooser shows the share sheet each time, instead of a remembered default app.
            context.startActivity(Intent.createChooser(intent, "Share"));
        } catch (Exception e) {
            Toast.makeText(context, "Failed : ", Toast.LENGTH_SHORT).show();
        }
    }
}
