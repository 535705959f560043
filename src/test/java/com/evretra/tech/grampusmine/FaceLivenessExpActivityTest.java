/*
 * Runs FaceLivenessExpActivity under Robolectric against a local HTTP server that records each
 * request and replies with a preset JSON answer. Screens are opened with the four extras that
 * goCertificationActivity passes. A frame is fed in by creating the fake surface and firing the
 * camera's preview callback. A passed check is simulated by calling onLivenessCompletion with OK
 * and an image map. Results arrive asynchronously, so awaitFinish idles the main looper until the
 * screen finishes or the wait runs out.
 */
package com.evretra.tech.grampusmine;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.hardware.Camera;
import android.os.Looper;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.TextView;

import cn.valnetia.liveness.FaceSDKManager;
import cn.valnetia.liveness.FaceStatusEnum;
import cn.valnetia.liveness.R;

import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSurfaceView;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class FaceLivenessExpActivityTest {
    private HttpServer server;
    /**
     * These fields are volatile because the server thread writes received and reads answer, while
     * the test thread does the opposite.
     */
    private volatile String received;
    private volatile String answer;

    @Before
    public void startServer() throws Exception {
        // Port 0 lets the system choose a free port, which open() reads back to build baseUrl.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // One handler serves every path and records the method and URI, the Authorization header
        // and the body as three newline-separated parts, which the upload test splits apart.
        server.createContext("/", exchange -> {
            received = exchange.getRequestMethod() + " " + exchange.getRequestURI() + "\n"
                    + exchange.getRequestHeaders().getFirst("Authorization") + "\n"
                    + new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            // answer must be set before a request arrives, and passLiveness sets it first; the
            // null passed in the last upload case is never read, because the server is stopped
            // before then.
            byte[] body = answer.getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
    }

    @After
    public void stopServer() {
        // stop(0) returns without waiting for open exchanges to finish.
        server.stop(0);
    }

    private FaceLivenessExpActivity open() {
        Intent intent = new Intent()
                .putExtra("name", "Zhang San")
                .putExtra("idCard", "110101199003070011")
                .putExtra("token", "tk")
                .putExtra("baseUrl", "http://127.0.0.1:" + server.getAddress().getPort() + "/");
        // setup() runs create, start and resume, so the layout and its surface view exist.
        return Robolectric.buildActivity(FaceLivenessExpActivity.class, intent).setup().get();
    }

    static void deliverFrame(FaceLivenessExpActivity screen) {
        SurfaceView surfaceView = screen.findViewById(R.id.liveness_surface_view);
        // Robolectric gives SurfaceView a fake holder, so each registered callback's
        // surfaceCreated is called by hand; this is what makes the screen open its camera.
        ShadowSurfaceView.FakeSurfaceHolder holder = shadowOf(surfaceView).getFakeSurfaceHolder();
        for (SurfaceHolder.Callback callback : holder.getCallbacks()) {
            callback.surfaceCreated(holder);
        }
        // mCamera is private, so it is read by reflection; it is non-null only if surfaceCreated
        // succeeded.
        Camera camera = ReflectionHelpers.getField(screen, "mCamera");
        // A 64-byte frame goes through onPreviewFrame, the same path a real camera uses.
        shadowOf(camera).invokePreviewCallback(new byte[64]);
    }

    static void awaitFinish(FaceLivenessExpActivity screen) throws InterruptedException {
        // At most 100 rounds of 50 ms, about five seconds in all; each round runs any tasks posted
        // to the main looper in the meantime.
        for (int i = 0; i < 100 && !screen.isFinishing(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /**
     * Sets the server's reply, opens a screen and reports a passed check directly, without the
     * SDK, then waits for the screen to close or the time to run out.
     */
    private FaceLivenessExpActivity passLiveness(String answer, HashMap<String, String> images) throws Exception {
        this.answer = answer;
        FaceLivenessExpActivity screen = open();
        screen.onLivenessCompletion(FaceStatusEnum.OK, "passed", images);
        awaitFinish(screen);
        return screen;
    }

    @Test
    public void screenShowsTheSdkAnswerToAFrameAndCloses() {
        // Initializing with the licence id makes the SDK's answer to the frame carry that id,
        // which the tips view must then show.
        FaceSDKManager.getInstance().initialize(null, UnitidFaceConfig.licenseID, UnitidFaceConfig.licenseFileName);
        FaceLivenessExpActivity screen = open();
        deliverFrame(screen);
        String tips = ((TextView) screen.findViewById(R.id.liveness_top_tips)).getText().toString();
        assertTrue(tips, tips.contains(UnitidFaceConfig.licenseID));
        // A refused answer must not mark the check as complete.
        assertFalse(ReflectionHelpers.getField(screen, "mIsCompletion"));
        // The close button finishes the screen whatever the state of the check.
        screen.findViewById(R.id.liveness_close).performClick();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void passedCheckUploadsTheImageToastsTheAnswerAndClosesWhenTheRequestEnds() throws Exception {
        HashMap<String, String> images = new HashMap<>();
        // Under the key bestImage0, the value must be sent unchanged as the first entry of the
        // images array.
        images.put("bestImage0", "aW1hZ2U=");
        assertTrue(passLiveness("{\"message\":\"ok\"}", images).isFinishing());
        assertEquals("认证成功", ShadowToast.getTextOfLatestToast());
        // The split is limited to three parts, so a body that holds newlines stays whole.
        String[] request = received.split("\n", 3);
        assertEquals("POST /v1/consumer/certification", request[0]);
        // The token extra is sent unchanged as the Authorization header, with no prefix.
        assertEquals("tk", request[1]);
        JSONObject body = new JSONObject(request[2]);
        assertEquals("Zhang San", body.getString("realname"));
        assertEquals("110101199003070011", body.getString("idcard"));
        assertEquals("aW1hZ2U=", body.getJSONArray("images").getString(0));

        // An answer that holds error must give the refusal toast and still close the screen.
        assertTrue(passLiveness("{\"error\":\"invalid\",\"message\":\"no\"}", images).isFinishing());
        assertEquals("认证未通过", ShadowToast.getTextOfLatestToast());

        // With the server stopped the request fails; the screen must still close, and no third
        // toast may appear, so the count stays at two.
        server.stop(0);
        assertTrue(passLiveness(null, images).isFinishing());
        assertEquals(2, ShadowToast.shownToastCount());
    }

    @Test
    public void withoutBestImageNothingIsSentAndTheScreenStays() throws Exception {
        // With no bestImage0 in the map nothing is sent and the screen stays open, so this test
        // waits out the full five seconds of awaitFinish.
        assertFalse(passLiveness("{}", new HashMap<>()).isFinishing());
        assertNull(received);
    }
}
