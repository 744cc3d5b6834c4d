/*
 * Probes a list of server entries in parallel and reports the region of the first entry whose
 * speed-test URL answers with a success status, or null if none does. One task per entry runs on
 * the network executor. An AtomicBoolean lets only one result through to the callback, and an
 * AtomicInteger counts finished probes so the last one can report null.
 */
package app.velrania.controller.util;

import app.velrania.controller.api.response.RoomEnterCheckResponse;

import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class OctoUtils {
    /**
     * Shared by every probe, so an endpoint that cannot connect or answer within three seconds
     * counts as unreachable.
     */
    private static final OkHttpClient client = new OkHttpClient.Builder()
            .connectTimeout(3, TimeUnit.SECONDS)
            .readTimeout(3, TimeUnit.SECONDS)
            .build();

    public static void testSpeed(List<RoomEnterCheckResponse.Jvb> jvbList, AppExecutors appExecutors,
                                 SpeedTestCallback callback) {
        if (jvbList == null || jvbList.isEmpty()) {
            // Null or empty input answers at once on the calling thread; otherwise the callback
            // runs on a network thread.
            callback.onResult(null);
            return;
        }
        AtomicBoolean answered = new AtomicBoolean(false);
        AtomicInteger pending = new AtomicInteger(jvbList.size());
        for (RoomEnterCheckResponse.Jvb jvb : jvbList) {
            appExecutors.networkIO().execute(() -> {
                // Example with entries A, B and C: if B replies first, B wins the compare-and-set
                // and is reported. A later success from A fails the compare-and-set and is
                // ignored.
                if (reachable(jvb.getSpeedTest()) && answered.compareAndSet(false, true)) {
                    CLog.i("OctoUtils fastest region: " + jvb.getRegion());
                    callback.onResult(jvb.getRegion());
                }
                // Only the last probe to finish sees zero. If nothing was reachable, it reports
                // null; if a region was already reported, the compare-and-set fails.
                if (pending.decrementAndGet() == 0 && answered.compareAndSet(false, true)) {
                    callback.onResult(null);
                }
            });
        }
    }

    private static boolean reachable(String url) {
        // Any exception, including a malformed URL or a timeout, counts as unreachable.
        // Try-with-resources closes the response.
        try (Response response = client.newCall(new Request.Builder().url(url).build()).execute()) {
            return response.isSuccessful();
        } catch (Exception e) {
            CLog.w("OctoUtils speed test failed: " + url);
            return false;
        }
    }

    public interface SpeedTestCallback {
        void onResult(String region);
    }
}
