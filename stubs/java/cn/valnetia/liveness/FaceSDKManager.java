// Stand-in for the vendor's licensed face liveness SDK, which can't be had here. It keeps the
// config and refuses every licence, so each frame is answered with that refusal; no face
// detection is done.
package cn.valnetia.liveness;

import android.content.Context;

import java.util.HashMap;

public class FaceSDKManager {
    private static final FaceSDKManager instance = new FaceSDKManager();
    private FaceConfig faceConfig = new FaceConfig();
    private String licenseError = "face SDK not initialized";

    public static FaceSDKManager getInstance() {
        return instance;
    }

    public void initialize(Context context, String licenseId, String licenseFileName) {
        licenseError = "licence refused: " + licenseId + " (" + licenseFileName + ")";
    }

    public FaceConfig getFaceConfig() {
        return faceConfig;
    }

    public void setFaceConfig(FaceConfig faceConfig) {
        this.faceConfig = faceConfig;
    }

    public void livenessFrame(byte[] frame, LivenessCallback callback) {
        callback.onLivenessCompletion(FaceStatusEnum.LicenseRefused, licenseError, new HashMap<>());
    }
}
