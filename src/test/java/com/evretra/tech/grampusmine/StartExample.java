/*
 * A runnable walk-through with no assertions. It builds the package's modules on a Robolectric
 * host, initializes the face SDK and starts the certification screen from the -Dparams value. It
 * then feeds that screen one frame and simulates a passed check using the image file named by
 * -Dimage. Each stage prints what it produced: module names, tip text, the last toast and whether
 * the screen closed.
 */
package com.evretra.tech.grampusmine;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.TextView;

import cn.valnetia.liveness.FaceStatusEnum;
import cn.valnetia.liveness.R;

import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The start: does React Native's part, then the screen's. Run by name only, as the README says. */
@RunWith(RobolectricTestRunner.class)
public class StartExample {
    @Test
    public void run() throws Exception {
        ReactApplicationContext context = new ReactApplicationContext(RuntimeEnvironment.getApplication());
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // Without this the module has no current activity and starts nothing.
        context.onHostResume(host);
        List<NativeModule> modules = new GrampusminePackage().createNativeModules(context);
        for (NativeModule module : modules) {
            System.out.println("module: " + module.getName());
        }

        // Index 0 is CommonModule, because the package lists it first.
        CommonModule common = (CommonModule) modules.get(0);
        common.initFaceLiveness();
        // params must hold name, idCard, token and baseUrl separated by commas; with fewer fields
        // the module throws.
        common.goCertificationActivity(FaceLivenessExpActivity.class.getName(), System.getProperty("params"));
        // Robolectric only records the intent, so the screen is built from it by hand and carries
        // the same extras.
        FaceLivenessExpActivity screen = Robolectric.buildActivity(FaceLivenessExpActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
        FaceLivenessExpActivityTest.deliverFrame(screen);
        System.out.println("tips: " + ((TextView) screen.findViewById(R.id.liveness_top_tips)).getText());

        // What a licensed SDK would answer after a passed check; the stand-in's licence check stays.
        HashMap<String, String> images = new HashMap<>();
        // The whole image file is Base64-encoded under bestImage0, the key the screen uploads
        // from.
        images.put("bestImage0", Base64.getEncoder().encodeToString(
                Files.readAllBytes(Paths.get(System.getProperty("image")))));
        screen.onLivenessCompletion(FaceStatusEnum.OK, "passed", images);
        // Waits up to about five seconds for the upload's answer to close the screen.
        FaceLivenessExpActivityTest.awaitFinish(screen);
        System.out.println("toast: " + ShadowToast.getTextOfLatestToast() + ", screen closed: " + screen.isFinishing());
    }
}
