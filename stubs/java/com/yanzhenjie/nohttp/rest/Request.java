// Stand-in for the NoHttp library: a request and how its answer is parsed.
package com.yanzhenjie.nohttp.rest;

import com.yanzhenjie.nohttp.RequestMethod;

import java.util.LinkedHashMap;
import java.util.Map;

public abstract class Request<T> {
    final String url;
    final RequestMethod method;
    final Map<String, String> headers = new LinkedHashMap<>();
    String jsonBody;

    protected Request(String url, RequestMethod method) {
        this.url = url;
        this.method = method;
    }

    protected abstract T parse(String body) throws Exception;

    public void setDefineRequestBodyForJson(String jsonBody) {
        this.jsonBody = jsonBody;
    }

    public void addHeader(String name, String value) {
        headers.put(name, value);
    }

    // No cache is kept, so every mode sends the request.
    public void setCacheMode(CacheMode cacheMode) {
    }
}
