/*
 * Exposes one custom permission name as a compile-time string constant.
 */
package com.selletec.alvalix;

public final class Manifest {
  public static final class permission {
    public static final String JPUSH_MESSAGE = "com.selletec.alvalix.permission.JPUSH_MESSAGE";
  }
}
