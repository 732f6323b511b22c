/*
 * Connects AppModule.provideSP to the Factory interface: get takes a Context from contextProvider
 * and passes it to the module, which builds the SP.
 */
package anda.travel.driver.common.dagger;

import anda.travel.utils.SP;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideSPFactory implements Factory<SP> {
  private final AppModule module;
  private final Provider<Context> contextProvider;

  public AppModule_ProvideSPFactory(AppModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public SP get() {
    // Nothing is cached here, and provideSP constructs a new SP on every call; a null return
    // throws NullPointerException.
    return Preconditions.checkNotNull(
            module.provideSP(contextProvider.get()),
            "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SP> create(AppModule module, Provider<Context> contextProvider) {
    return new AppModule_ProvideSPFactory(module, contextProvider);
  }
}
