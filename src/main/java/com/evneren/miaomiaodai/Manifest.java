/*
 * Holds the app's custom JPush message permission name as a constant.
 */
package com.evneren.miaomiaodai;

public final class Manifest {
  public static final class permission {
    public static final String JPUSH_MESSAGE="com.beldalix.permission.JPUSH_MESSAGE";
  }
}
