/*
 * Streams one video URL to a file on a background thread while the progress layout shows a
 * percentage. onPreExecute resets the bar to 0%, doInBackground copies in 8 KB chunks and
 * publishes percentages, and onPostExecute hides the layout and then toasts or opens the share
 * sheet. The returned String is the only hand-off between threads: null means failure.
 */
package util;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Downloads one video while showing its progress. Mode "share" keeps the file in
 * cacheDir/downloads and offers it to other apps; any other mode saves it into the movies
 * collection.
 */
public class DownloadTask extends AsyncTask<String, Integer, String> {
    /**
     * Compared with equals("share"); any other value takes the save path.
     */
    public final String mode;
    /**
     * Base name without extension; ".mp4" is appended, so the same name downloaded twice targets
     * the same cache or app-folder file.
     */
    public final String fileName;
    public final ProgressBar progressBar;
    public final RelativeLayout progressLayout;
    public final TextView progressText;
    public final Activity activity;

    public DownloadTask(String mode, String fileName, ProgressBar progressBar,
            RelativeLayout progressLayout, TextView progressText, Activity activity) {
        this.mode = mode;
        this.fileName = fileName;
        this.progressBar = progressBar;
        this.progressLayout = progressLayout;
        this.progressText = progressText;
        this.activity = activity;
    }

    @Override
    protected void onPreExecute() {
        progressLayout.setVisibility(View.VISIBLE);
        progressBar.setProgress(0);
        progressText.setText("0%");
    }

    /**
     * Returns the saved file's path ("share", below API 29) or content URI (API 29+), or null
     * when the download fails.
     */
    @Override
    protected String doInBackground(String... urls) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(urls[0]).openConnection();
            // getContentLength returns -1 when the server sends no length, which turns off the
            // percentage updates below.
            int length = connection.getContentLength();
            InputStream in = connection.getInputStream();
            String name = fileName + ".mp4";
            String saved;
            OutputStream out;
            // Share mode writes into cacheDir/downloads on every API level, so the FileProvider
            // can serve it without shared storage.
            if (mode.equals("share")) {
                File dir = new File(activity.getCacheDir(), "downloads");
                dir.mkdirs();
                File file = new File(dir, name);
                out = new FileOutputStream(file);
                saved = file.getAbsolutePath();
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                ContentValues values = new ContentValues();
                values.put(MediaStore.MediaColumns.DISPLAY_NAME, name);
                values.put(MediaStore.MediaColumns.MIME_TYPE, "video/mp4");
                // The API 29+ save goes into the Movies collection, and the returned string is the
                // content URI rather than a path.
                values.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_MOVIES);
                ContentResolver resolver = activity.getContentResolver();
                Uri uri = resolver.insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values);
                out = resolver.openOutputStream(uri);
                saved = uri.toString();
            } else {
                File file = new File(activity.getExternalFilesDir(Environment.DIRECTORY_MOVIES), name);
                out = new FileOutputStream(file);
                saved = file.getAbsolutePath();
            }
            byte[] buffer = new byte[8192];
            long total = 0;
            int count;
            while ((count = in.read(buffer)) != -1) {
                out.write(buffer, 0, count);
                total += count;
                // The percentage is published only when the server sends the length.
                if (length > 0) {
                    // Example: a length of 1,000,000 bytes with 250,000 read gives 25. total is a
                    // long, so total * 100 can't overflow past about 21 MB as an int would.
                    publishProgress((int) (total * 100 / length));
                }
            }
            out.close();
            in.close();
            connection.disconnect();
            return saved;
        } catch (Exception e) {
            // Any exception from connecting, creating the target or copying returns null, which
            // onPostExecute turns into the failure toast.
            return null;
        }
    }

    @Override
    protected void onProgressUpdate(Integer... values) {
        // Runs on the UI thread with the latest percentage, so the bar and label are updated
        // directly.
        progressBar.setProgress(values[0]);
        progressText.setText(values[0] + "%");
    }

    @Override
    protected void onPostExecute(String result) {
        progressLayout.setVisibility(View.GONE);
        if (result == null) {
            Toast.makeText(activity, "Failed : ", Toast.LENGTH_SHORT).show();
        } else if (mode.equals("share")) {
            // Share mode always stores under the cache and returns a file path, so new
            // File(result) is valid here.
            Uri uri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", new File(result));
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("video/mp4");
            intent.putExtra(Intent.EXTRA_STREAM, uri);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            activity.startActivity(Intent.createChooser(intent, "Share"));
        } else {
            Toast.makeText(activity, "Downloaded", Toast.LENGTH_SHORT).show();
        }
    }
}
