/*
 * One shared instance whose delivery Executor runs each task by posting it to the main thread's
 * Handler, so tasks run on the UI thread in the order they were posted.
 */
package com.zensatra.base.library.okhttp;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public class OkHttpUtils {
    private static final OkHttpUtils instance = new OkHttpUtils();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static OkHttpUtils getInstance() {
        return instance;
    }

    /**
     * 回调投递到主线程执行
     */
    public Executor getDelivery() {
        return mainHandler::post;
    }
}
