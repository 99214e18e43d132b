/*
 * Sets up the app in release mode, adds three extra native packages visible to JavaScript, and
 * loads native libraries at startup.
 */
package com.beldalix;

import android.support.annotation.Nullable;

import com.facebook.react.ReactPackage;
import com.facebook.soloader.SoLoader;
import com.horcrux.svg.SvgPackage;
import com.reactnativenavigation.NavigationApplication;

import java.util.Arrays;
import java.util.List;

public class MainApplication extends NavigationApplication {

  @Override
  public boolean isDebug() {
    // Reports release mode to the navigation framework.
    return false;
  }
    
  @Nullable
  @Override
  public List<ReactPackage> createAdditionalReactPackages() {
    return Arrays.<ReactPackage>asList(
      new LianlianPayPackage(),
      new RsaPackage(),
      new SvgPackage()
    );
  }

  @Override
  public void onCreate() {
    super.onCreate();
    // Runs after the base setup; false means native libraries are not loaded from an exopackage.
    SoLoader.init(this, /* native exopackage */ false);
  }
}
