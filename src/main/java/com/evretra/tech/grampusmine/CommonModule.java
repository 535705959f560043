/*
 * Exposes face-liveness setup to React Native JavaScript under the name CommonModule.
 * initFaceLiveness hands the license ID and file name from UnitidFaceConfig to FaceSDKManager.
 * goCertificationActivity then makes sure blink (Eye) is in the shared action list, writes that
 * list and fixed quality thresholds into the SDK's FaceConfig, and starts the named Activity with
 * fields split from a comma-joined string.
 */
package com.evretra.tech.grampusmine;

import android.app.Activity;
import android.content.Intent;

import cn.valnetia.liveness.FaceConfig;
import cn.valnetia.liveness.FaceSDKManager;
import cn.valnetia.liveness.LivenessTypeEnum;

import com.facebook.react.bridge.JSApplicationIllegalArgumentException;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;

import java.util.ArrayList;
import java.util.List;

public class CommonModule extends ReactContextBaseJavaModule {
    public ReactContext myContext;
    /**
     * Static, so the action list and random flag are shared by every instance and persist across
     * calls.
     */
    public static List<LivenessTypeEnum> livenessList = new ArrayList<>();
    public static boolean isLivenessRandom = false;


    public CommonModule(ReactApplicationContext context) {
        super(context);
        myContext=context;
        }



    @Override
    public String getName() {
        return "CommonModule";
    }
    @ReactMethod
    public void initFaceLiveness(){
        initLib();
    }

    @ReactMethod
    public void goCertificationActivity(String activityname,String params) {
        try {
            Activity activity = getCurrentActivity();
            if (activity != null) {
                Class jumpTo = Class.forName(activityname);
                // The contains check keeps repeated calls from adding Eye more than once.
                if (!livenessList.contains(LivenessTypeEnum.Eye)) {
                    livenessList.add(LivenessTypeEnum.Eye);
                }
                setFaceConfig();
                Intent intent=new Intent(activity, jumpTo);

                intent.putExtra("params", params);
                // params must hold at least four comma-separated values in the order name, idCard,
                // token, baseUrl; for "a,b,c,d" the extras become a, b, c and d, and a comma
                // inside a value shifts the later fields along.
                intent.putExtra("name",params.split(",")[0]);
                intent.putExtra("idCard",params.split(",")[1]);
                intent.putExtra("token",params.split(",")[2]);
                intent.putExtra("baseUrl",params.split(",")[3]);
                activity.startActivity(intent);
            }
        } catch(Exception e) {
            // Any failure here, such as an unknown class name or fewer than four fields, reaches
            // JavaScript as this exception.
            throw new JSApplicationIllegalArgumentException(
                    "不能打开Activity : " + e.getMessage());
        }
    }



    private void initLib() {

        FaceSDKManager.getInstance().initialize(myContext, UnitidFaceConfig.licenseID, UnitidFaceConfig.licenseFileName);

    }

    /**
     * 设置活体检测参数
     *
     */
    private void setFaceConfig() {
        // Reads the SDK's current config, overwrites its liveness and quality settings, then
        // stores it back.
        FaceConfig config = FaceSDKManager.getInstance().getFaceConfig();

        config.setLivenessTypeList(livenessList);
        config.setLivenessRandom(isLivenessRandom);
        config.setBlurnessValue(0.5F);
        config.setBrightnessValue(40.0F);
        config.setCropFaceValue(400);
        config.setHeadPitchValue(10);
        config.setHeadRollValue(10);
        config.setHeadYawValue(10);
        config.setMinFaceSize(200);
        config.setNotFaceValue(0.6F);
        config.setOcclusionValue(0.5F);
        config.setCheckFaceQuality(true);
        config.setFaceDecodeNumberOfThreads(2);
        FaceSDKManager.getInstance().setFaceConfig(config);
    }
}
