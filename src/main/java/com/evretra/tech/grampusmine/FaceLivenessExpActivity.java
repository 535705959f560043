/*
 * Runs the liveness check inherited from FaceLivenessActivity full-screen and, once it passes,
 * posts the best captured face image with the user's name and ID number to a certification
 * endpoint. The four fields come from Intent extras set by CommonModule.goCertificationActivity
 * and are read in onCreate. On successful completion the preview stops and the image goes to
 * upLoadPersionInfo. A toast then reports the server's verdict, and the activity closes when the
 * request finishes, whether it succeeded or failed.
 */
package com.evretra.tech.grampusmine;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import cn.valnetia.liveness.FaceLivenessActivity;
import cn.valnetia.liveness.FaceStatusEnum;

import com.facebook.react.bridge.ReactContext;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.modules.core.DeviceEventManagerModule;
import com.google.gson.Gson;
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.CacheMode;
import com.yanzhenjie.nohttp.rest.OnResponseListener;
import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.RequestQueue;
import com.yanzhenjie.nohttp.rest.Response;

import java.util.HashMap;

import org.json.JSONObject;

public class FaceLivenessExpActivity extends FaceLivenessActivity {
    private String name;
    private String idCard;
    private String token;
    private String baseUrl;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The no-title feature and fullscreen flag are set before super.onCreate, since Android
        // requires requestWindowFeature to run before any content view is set.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
        readParams();
    }


    private void readParams(){
        Intent intent = getIntent();
        name=intent.getStringExtra("name");
        idCard=intent.getStringExtra("idCard");
        token=intent.getStringExtra("token");
        baseUrl=intent.getStringExtra("baseUrl");

    }

    @Override
    public void onLivenessCompletion(FaceStatusEnum status, String message,
                                     HashMap<String, String> base64ImageMap) {
        super.onLivenessCompletion(status, message, base64ImageMap);

        // Only a passed check that the parent also marks complete through mIsCompletion triggers
        // the upload; other statuses do nothing further here.
        if (status == FaceStatusEnum.OK && mIsCompletion) {

            stopPreview();

            try {

                    String bestImage0 = base64ImageMap.get("bestImage0");
                    // A missing bestImage0 entry means no request is sent.
                    if (bestImage0 != null ) {
                        Log.i("detection-------->", bestImage0);
                        upLoadPersionInfo(bestImage0);

                    }

            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    public void upLoadPersionInfo(String image){
        // baseUrl is concatenated directly, so it must end with a slash for the path to join
        // correctly.
        Request<JSONObject> request = NoHttp.createJsonObjectRequest(baseUrl+"v1/consumer/certification", RequestMethod.POST);
        // Name and ID number are escaped with JSONObject.quote; the base64 image is placed between
        // quotes as-is.
        String body="{\n" +
                "        \"realname\": "+JSONObject.quote(name)+",\n" +
                "        \"idcard\": "+JSONObject.quote(idCard)+",\n" +
                "        \"images\": [\""+image+"\"]\n" +
                "}";


        request.setDefineRequestBodyForJson(body);
        request.addHeader("Authorization",token);
        request.setCacheMode(CacheMode.ONLY_REQUEST_NETWORK);
        // Each upload creates its own queue, which onFinish stops once this request is done.
        RequestQueue requestQueue = NoHttp.newRequestQueue();
        Log.i("tag","request---"+request);
        requestQueue.add(1, request, new OnResponseListener<JSONObject>() {
            @Override
            public void onStart(int what) {
                Log.i("tag","请求开始");
            }

            @Override
            public void onSucceed(int what, Response<JSONObject> response) {
                // 返回内容含 error 即视为认证未通过
                Log.i("tag","fanhuijieguo"+response.get());
                Log.w("tag","message"+new Gson().fromJson(response.get().toString(),JkErrorBean.class).getMessage());
                // Any occurrence of the text error anywhere in the response JSON counts as a
                // rejection.
                if(response.get().toString().contains("error")){
                    Toast toast = Toast.makeText(FaceLivenessExpActivity.this, "认证未通过", Toast.LENGTH_SHORT);
                    toast.show();
                }else{
                    Toast toast = Toast.makeText(FaceLivenessExpActivity.this, "认证成功", Toast.LENGTH_SHORT);
                    toast.show();
                }
            }

            @Override
            public void onFailed(int what, Response<JSONObject> response) {
                //请求失败 失败原因
                Log.i("tag","请求失败"+response);
            }

            // onFinish follows both success and failure, so the activity closes after the request
            // ends either way.
            @Override
            public void onFinish(int what) {
                Log.i("tag","请求结束");
                requestQueue.stop();

                FaceLivenessExpActivity.this.finish();
            }
        });

    }

    private void sendEvent(ReactContext reactContext, String eventName, WritableMap params) {

        reactContext
                .getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class)
                .emit(eventName, params);
    }


}
