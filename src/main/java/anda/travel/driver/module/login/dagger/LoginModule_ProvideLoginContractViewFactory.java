/*
 * Adapts LoginModule.provideLoginContractView to Dagger's Factory interface, so
 * DaggerLoginComponent can pass the view on to the presenter factory.
 */
package anda.travel.driver.module.login.dagger;

import anda.travel.driver.module.login.LoginContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LoginModule_ProvideLoginContractViewFactory
    implements Factory<LoginContract.View> {
  private final LoginModule module;

  public LoginModule_ProvideLoginContractViewFactory(LoginModule module) {
    this.module = module;
  }

  public static Factory<LoginContract.View> create(LoginModule module) {
    return new LoginModule_ProvideLoginContractViewFactory(module);
  }

  @Override
  public LoginContract.View get() {
    // The module is called on every get() with no caching; a null return throws
    // NullPointerException.
    return Preconditions.checkNotNull(module.provideLoginContractView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
