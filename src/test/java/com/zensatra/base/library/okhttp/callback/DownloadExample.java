/*
 * Fetches -Durl synchronously with OkHttp on the test thread, then hands the finished response to
 * a FileCallBack that writes it to disk and prints each progress report. Progress reports are
 * posted to the main looper rather than called directly, so they print only once that looper is
 * idled after the download.
 */
package com.zensatra.base.library.okhttp.callback;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.io.File;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Example: downloads -Durl into -Ddir/-Dfile through FileCallBack. Run by name only. */
@RunWith(RobolectricTestRunner.class)
public class DownloadExample {
    @Test
    public void run() throws Exception {
        Response response = new OkHttpClient().newCall(
                new Request.Builder().url(System.getProperty("url")).build()).execute();
        File file = new FileCallBack(System.getProperty("dir"), System.getProperty("file")) {
            @Override
            public void inProgress(float progress, long total, int id) {
                System.out.println("progress: " + progress + " of " + total + " bytes");
            }
        }.parseNetworkResponse(response, 0);
        // Runs the posted progress callbacks; without this none of them would print.
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("saved: " + file.getPath() + ", " + file.length() + " bytes");
    }
}
