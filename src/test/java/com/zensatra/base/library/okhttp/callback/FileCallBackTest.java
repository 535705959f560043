/*
 * Feeds FileCallBack a response built in memory, so no network is used, and checks both the file
 * it writes and the progress it reports. Progress callbacks are posted to the main looper, so they
 * are seen only after that looper is idled.
 */
package com.zensatra.base.library.okhttp.callback;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import okhttp3.MediaType;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FileCallBackTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * A 200 response whose body is the given bytes, with no media type; its URL is never
     * contacted.
     */
    private static Response response(byte[] body) {
        return new Response.Builder()
                .request(new Request.Builder().url("http://127.0.0.1/file").build())
                .protocol(Protocol.HTTP_1_1).code(200).message("OK")
                .body(ResponseBody.create(body, (MediaType) null))
                .build();
    }

    @Test
    public void savesTheBodyIntoANewFolderOverwritingAndPostsRisingProgress() throws Exception {
        // Neither folder exists yet, so FileCallBack has to create both.
        File dir = new File(folder.getRoot(), "not/yet");
        // A larger 9000-byte download goes first under the same name, so the later 5000-byte one
        // must replace it completely; any leftover bytes would fail the byte comparison below.
        new FileCallBack(dir.getPath(), "download.bin") {}.parseNetworkResponse(response(new byte[9000]), 0);
        byte[] body = new byte[5000];
        // The fixed seed 7 gives the same random body on every run.
        new Random(7).nextBytes(body);
        List<Float> fractions = new ArrayList<>();
        File file = new FileCallBack(dir.getPath(), "download.bin") {
            @Override
            public void inProgress(float progress, long total, int id) {
                // Every report must give the body length, 5000, as its total.
                assertEquals(body.length, total);
                fractions.add(progress);
            }
        }.parseNetworkResponse(response(body), 1);
        // Nothing may be reported before the main looper is idled.
        assertTrue("progress is posted, not called on the reading thread", fractions.isEmpty());
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(new File(dir, "download.bin"), file);
        assertArrayEquals(body, Files.readAllBytes(file.toPath()));
        // More than one report shows that progress comes in steps; each must exceed the one
        // before, and the last must be exactly 1.0.
        assertTrue(fractions.size() > 1);
        for (int i = 1; i < fractions.size(); i++) {
            assertTrue(fractions.get(i) > fractions.get(i - 1));
        }
        assertEquals(1.0f, fractions.get(fractions.size() - 1), 0f);
    }
}
