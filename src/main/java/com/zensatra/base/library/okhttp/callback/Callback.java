/*
 * Base for a typed response handler: subclasses turn an OkHttp Response into T, and inProgress
 * does nothing unless it is overridden.
 */
package com.zensatra.base.library.okhttp.callback;

import okhttp3.Response;

public abstract class Callback<T> {
    /**
     * 在子线程中解析网络返回
     */
    public abstract T parseNetworkResponse(Response response, int id) throws Exception;

    /**
     * 进度回调, 在主线程执行
     */
    public void inProgress(float progress, long total, int id) {
    }
}
