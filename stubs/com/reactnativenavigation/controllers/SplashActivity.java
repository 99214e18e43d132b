/* Stand-in for react-native-navigation's SplashActivity (navigation host): a plain Activity; no JS root is started. */
package com.reactnativenavigation.controllers;

import android.app.Activity;

public abstract class SplashActivity extends Activity {

    protected abstract String getMainComponentName();
}
