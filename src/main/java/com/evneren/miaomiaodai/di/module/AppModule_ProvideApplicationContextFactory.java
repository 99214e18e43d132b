/*
 * Factory for the application binding: get() returns AppModule.provideApplicationContext() and
 * fails with NullPointerException if the module holds null; create() makes the factory, and the
 * proxy calls the module method directly, skipping that check.
 */
package com.evneren.miaomiaodai.di.module;

import com.evneren.miaomiaodai.app.BaseApplication;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideApplicationContextFactory implements Factory<BaseApplication> {
  private final AppModule module;

  public AppModule_ProvideApplicationContextFactory(AppModule module) {
    // Java asserts run only when assertions are enabled, so otherwise a null module gets through
    // here and fails later in get().
    assert module != null;
    this.module = module;
  }

  @Override
  public BaseApplication get() {
    return Preconditions.checkNotNull(
        module.provideApplicationContext(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<BaseApplication> create(AppModule module) {
    return new AppModule_ProvideApplicationContextFactory(module);
  }

  /** Proxies {@link AppModule#provideApplicationContext()}. */
  public static BaseApplication proxyProvideApplicationContext(AppModule instance) {
    return instance.provideApplicationContext();
  }
}
