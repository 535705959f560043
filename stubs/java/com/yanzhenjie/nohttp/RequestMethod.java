// Stand-in for the NoHttp library: the HTTP methods this app uses.
package com.yanzhenjie.nohttp;

public enum RequestMethod {
    POST
}
