/*
 * Exposes one permission name as a string constant for code to reference.
 */
package com.fenbenix.kolinsmart;

public  final class Manifest {
  public static final class permission {
    public static final String JPUSH_MESSAGE = "com.fenbenix.kolinsmart.permission.JPUSH_MESSAGE";
  }
}
