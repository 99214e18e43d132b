/*
 * Starts the app by showing the React component registered under the returned name.
 */
package com.beldalix;

import com.reactnativenavigation.controllers.SplashActivity;

public class MainActivity extends SplashActivity {
    @Override
    protected String getMainComponentName() {
        return "beldalix";
    }
}
