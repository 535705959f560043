/*
 * Drives CommonModule through a ReactApplicationContext whose current activity is a Robolectric
 * Activity, made current by onHostResume. Each test then checks what the module started, what it
 * passed to the shared FaceSDKManager singleton, or what it threw. Started intents are read back
 * from the host's shadow rather than launched.
 */
package com.evretra.tech.grampusmine;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import cn.valnetia.liveness.FaceSDKManager;
import cn.valnetia.liveness.FaceStatusEnum;
import cn.valnetia.liveness.LivenessTypeEnum;

import com.facebook.react.bridge.JSApplicationIllegalArgumentException;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CommonModuleTest {
    /**
     * Four comma-separated fields in the order name, idCard, token and baseUrl, as the start test
     * reads them back.
     */
    private static final String PARAMS = "Zhang San,110101199003070011,tk,http://127.0.0.1:1/";
    private final ReactApplicationContext context = new ReactApplicationContext(RuntimeEnvironment.getApplication());
    /**
     * setup() leaves this activity resumed; it becomes the module's current activity only in tests
     * that call onHostResume.
     */
    private final Activity host = Robolectric.buildActivity(Activity.class).setup().get();

    @Test
    public void packageRegistersBothModulesUnderTheirJavaScriptNames() {
        List<String> names = new ArrayList<>();
        for (NativeModule module : new GrampusminePackage().createNativeModules(context)) {
            names.add(module.getName());
        }
        // The order follows the list in GrampusminePackage, and the second module reports the name
        // Web3goa.
        assertEquals(Arrays.asList("CommonModule", "Web3goa"), names);
    }

    @Test
    public void initFaceLivenessGivesTheSdkTheLicenceWhichIsRefused() {
        // initFaceLiveness is expected to pass UnitidFaceConfig.licenseID to the SDK, which then
        // names it in the refusal it gives for a frame.
        new CommonModule(context).initFaceLiveness();
        // An 8-byte frame is enough, because the expected answer is a licence refusal, not a face
        // result.
        FaceSDKManager.getInstance().livenessFrame(new byte[8], (status, message, images) -> {
            assertEquals(FaceStatusEnum.LicenseRefused, status);
            assertTrue(message.contains(UnitidFaceConfig.licenseID));
        });
    }

    @Test
    public void goCertificationActivityStartsTheScreenWithTheFourFields() {
        // Makes host the module's current activity, the one whose started intents are checked.
        context.onHostResume(host);
        new CommonModule(context).goCertificationActivity(FaceLivenessExpActivity.class.getName(), PARAMS);
        // Robolectric records started intents instead of launching them; this takes the first one
        // recorded from host.
        Intent started = shadowOf(host).getNextStartedActivity();
        assertEquals(FaceLivenessExpActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("Zhang San", started.getStringExtra("name"));
        assertEquals("110101199003070011", started.getStringExtra("idCard"));
        assertEquals("tk", started.getStringExtra("token"));
        assertEquals("http://127.0.0.1:1/", started.getStringExtra("baseUrl"));
        // Even after a second call the config must hold exactly [Eye], so the module has to set
        // the list rather than append to it, which would give [Eye, Eye].
        new CommonModule(context).goCertificationActivity(FaceLivenessExpActivity.class.getName(), PARAMS);
        assertEquals(Arrays.asList(LivenessTypeEnum.Eye), FaceSDKManager.getInstance().getFaceConfig().getLivenessTypeList());
    }

    @Test
    public void goCertificationActivityRejectsParamsWithFewerThanFourFields() {
        context.onHostResume(host);
        try {
            // "a,b" has two fields, fewer than four, so the module must throw before it starts
            // anything.
            new CommonModule(context).goCertificationActivity(FaceLivenessExpActivity.class.getName(), "a,b");
            fail();
        } catch (JSApplicationIllegalArgumentException e) {
            // The prefix is the module's Chinese message saying the Activity cannot be opened.
            assertTrue(e.getMessage().startsWith("不能打开Activity : "));
        }
        assertNull(shadowOf(host).getNextStartedActivity());
    }

    @Test
    public void goCertificationActivityWithoutCurrentActivityStartsNothing() {
        // onHostResume is not called here, so there is no current activity; the check is therefore
        // made on the application, and nothing may be started there either.
        new CommonModule(context).goCertificationActivity(FaceLivenessExpActivity.class.getName(), PARAMS);
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}
