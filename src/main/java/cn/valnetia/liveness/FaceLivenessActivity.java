/*
 * Shows the camera preview on a SurfaceView and hands every preview frame to FaceSDKManager's
 * liveness check, writing each answer's message into the top tips view. The camera is opened when
 * the surface is created and released through stopPreview on pause or when the surface is
 * destroyed. Once an answer comes back OK, mIsCompletion stops any further frames from being sent.
 */
package cn.valnetia.liveness;

import android.app.Activity;
import android.hardware.Camera;
import android.os.Bundle;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.TextView;

import java.util.HashMap;

/**
 * 活体检测界面: 预览帧交给人脸 SDK, 结果显示在顶部提示中
 */
public class FaceLivenessActivity extends Activity
        implements SurfaceHolder.Callback, Camera.PreviewCallback, LivenessCallback {
    /**
     * Set to true by the first OK answer and never cleared in this class, so from then on
     * onPreviewFrame drops every frame.
     */
    protected boolean mIsCompletion = false;
    /**
     * Null whenever no camera is held, which makes repeat calls to stopPreview do nothing.
     */
    private Camera mCamera;
    private TextView mTipsTopView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_face_liveness);
        mTipsTopView = findViewById(R.id.liveness_top_tips);
        SurfaceView surfaceView = findViewById(R.id.liveness_surface_view);
        // The camera is opened only in surfaceCreated, because the preview needs a surface that is
        // ready.
        surfaceView.getHolder().addCallback(this);
        findViewById(R.id.liveness_close).setOnClickListener(v -> finish());
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Android cameras are exclusive, so the camera is released on pause; only surfaceCreated
        // opens it again.
        stopPreview();
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        try {
            // Camera.open() returns null on a device with no back-facing camera; the next line
            // then throws, and the catch below handles it.
            mCamera = Camera.open();
            mCamera.setPreviewDisplay(holder);
            mCamera.setPreviewCallback(this);
            mCamera.startPreview();
        } catch (Exception e) {
            // Any failure, including open() throwing while the camera is in use, releases whatever
            // was opened, so the screen shows no preview.
            stopPreview();
        }
    }

    /**
     * Size changes are ignored, and the preview keeps its starting parameters.
     */
    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // The preview is bound to this surface, so the camera must stop before the surface goes
        // away.
        stopPreview();
    }

    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        if (!mIsCompletion) {
            FaceSDKManager.getInstance().livenessFrame(data, this);
        }
    }

    @Override
    public void onLivenessCompletion(FaceStatusEnum status, String message,
                                     HashMap<String, String> base64ImageMap) {
        // Only OK stops further frames; any other status leaves frames flowing and only shows its
        // message.
        if (status == FaceStatusEnum.OK) {
            mIsCompletion = true;
        }
        mTipsTopView.setText(message);
    }

    protected void stopPreview() {
        if (mCamera != null) {
            // The callback is removed first, so no frame reaches onPreviewFrame while the camera
            // stops and is released.
            mCamera.setPreviewCallback(null);
            mCamera.stopPreview();
            mCamera.release();
            mCamera = null;
        }
    }
}
