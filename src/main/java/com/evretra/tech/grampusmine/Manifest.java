/*
 * Holds one permission name constant, JPUSH_MESSAGE, scoped to this app's package.
 */
package com.evretra.tech.grampusmine;

public final class Manifest {
  public static final class permission {
    public static final String JPUSH_MESSAGE = "com.evretra.tech.grampusmine.permission.JPUSH_MESSAGE";
  }
}
