// Stand-in for the NoHttp library: cache modes. The stand-in keeps no cache; the mode is only kept.
package com.yanzhenjie.nohttp.rest;

public enum CacheMode {
    REQUEST_NETWORK_FAILED_READ_CACHE
}
