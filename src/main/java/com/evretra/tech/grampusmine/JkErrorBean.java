/*
 * Holds one error message, exposed only through a getter.
 */
package com.evretra.tech.grampusmine;

public class JkErrorBean {
    private String message;

    public String getMessage() {
        return message;
    }
}
