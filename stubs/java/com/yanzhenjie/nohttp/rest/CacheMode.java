// Stand-in for the NoHttp library: cache modes; the stand-in keeps no cache.
package com.yanzhenjie.nohttp.rest;

public enum CacheMode {
    ONLY_REQUEST_NETWORK
}
