/*
 * Dagger factory whose get returns a new AppPreferencesHelper on each call, handed out through one
 * stateless shared instance from create.
 */
package com.evneren.miaomiaodai.model.prefs;

import dagger.internal.Factory;

public final class AppPreferencesHelper_Factory implements Factory<AppPreferencesHelper> {
  private static final AppPreferencesHelper_Factory INSTANCE = new AppPreferencesHelper_Factory();

  @Override
  public AppPreferencesHelper get() {
    return new AppPreferencesHelper();
  }

  public static Factory<AppPreferencesHelper> create() {
    return INSTANCE;
  }
}
