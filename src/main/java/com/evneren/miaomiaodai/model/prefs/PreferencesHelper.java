/*
 * Contract for reading and storing the firstCome boolean preference.
 */
package com.evneren.miaomiaodai.model.prefs;

public interface PreferencesHelper {
  boolean isFirstCome();

  void setFirstCome(boolean firstCome);
}
