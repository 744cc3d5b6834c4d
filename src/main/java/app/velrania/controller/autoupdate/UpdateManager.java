/*
 * Reads a JSON manifest from a configured URL and, when its versionCode is higher than the running
 * build's, offers the update in a dialog. check() fetches on a new background thread with a
 * one-off OkHttp client, then switches to the UI thread to show the dialog. The positive button
 * opens the manifest's link. Instances come from Builder, which holds the Activity and the URL.
 */
package app.velrania.controller.autoupdate;

import android.app.Activity;
import android.content.DialogInterface;
import android.text.TextUtils;

import androidx.appcompat.app.AlertDialog;

import app.velrania.controller.BuildConfig;
import app.velrania.controller.R;
import app.velrania.controller.util.CLog;
import app.velrania.controller.util.SystemUtils;

import com.google.gson.Gson;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class UpdateManager {
    private final Activity activity;
    private final String url;

    private UpdateManager(Builder builder) {
        this.activity = builder.activity;
        this.url = builder.url;
    }

    /**
     * Returns at once. Any exception from the fetch or the parse is only logged, and no dialog
     * appears.
     */
    public void check() {
        new Thread(() -> {
            try {
                Manifest manifest = fetchManifest();
                // Only a strictly greater code prompts: manifest 42 against build 41 shows the
                // dialog, and 41 does not. A missing versionCode parses as 0.
                if (manifest != null && manifest.versionCode > BuildConfig.VERSION_CODE) {
                    activity.runOnUiThread(() -> showDialog(manifest));
                }
            } catch (Exception e) {
                CLog.w("UpdateManager check failed: " + e.getMessage());
            }
        }).start();
    }

    private Manifest fetchManifest() throws Exception {
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS);
        Request request = new Request.Builder().url(url).build();
        // try-with-resources closes the response and its body on every path, including exceptions.
        try (Response response = builder.build().newCall(request).execute()) {
            // A non-2xx status or missing body yields null, so check() does nothing.
            if (!response.isSuccessful() || response.body() == null) {
                return null;
            }
            return new Gson().fromJson(response.body().string(), Manifest.class);
        }
    }

    private void showDialog(Manifest manifest) {
        // The thread may finish after the user leaves, and showing a dialog on a finishing or
        // destroyed Activity can throw, so this returns early.
        if (activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        AlertDialog alert = new AlertDialog.Builder(activity).create();
        alert.setTitle(activity.getString(R.string.newVersion_title));
        alert.setMessage(activity.getString(R.string.newVersion_message, manifest.versionName));
        // Later has no action; the dialog simply closes.
        alert.setButton(DialogInterface.BUTTON_NEGATIVE, activity.getString(R.string.newVersion_later), (dialog, which) -> {
        });
        alert.setButton(DialogInterface.BUTTON_POSITIVE, activity.getString(R.string.newVersion_now), (dialog, which) -> {
            // An empty or missing url closes the dialog without opening anything.
            if (!TextUtils.isEmpty(manifest.url)) {
                SystemUtils.openLink(activity, manifest.url);
            }
        });
        alert.show();
    }

    /**
     * Gson fills these fields by name, so the JSON keys must be versionCode, versionName and url.
     */
    private static class Manifest {
        int versionCode;
        String versionName;
        String url;
    }

    public static class Builder {
        private final Activity activity;
        private String url;

        public Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder setUrl(String url) {
            this.url = url;
            return this;
        }

        public UpdateManager build() {
            return new UpdateManager(this);
        }
    }
}
