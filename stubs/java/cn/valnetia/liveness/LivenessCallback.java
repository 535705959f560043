// Stand-in for the vendor's face liveness SDK: the callback that FaceSDKManager answers each frame on.
package cn.valnetia.liveness;

import java.util.HashMap;

public interface LivenessCallback {
    void onLivenessCompletion(FaceStatusEnum status, String message, HashMap<String, String> base64ImageMap);
}
