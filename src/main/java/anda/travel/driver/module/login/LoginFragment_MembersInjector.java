/*
 * Dagger members injector that fills LoginFragment's presenter field from a LoginPresenter
 * provider. The instance method rejects a null fragment. The static injectPresenter assigns the
 * field with no null check.
 */
package anda.travel.driver.module.login;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoginFragment_MembersInjector implements MembersInjector<LoginFragment> {
  private final Provider<LoginPresenter> presenterProvider;

  public LoginFragment_MembersInjector(Provider<LoginPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<LoginFragment> create(Provider<LoginPresenter> presenterProvider) {
    return new LoginFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(LoginFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Whether each call yields a new presenter or a shared one depends on the provider's binding.
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(LoginFragment instance,
      Provider<LoginPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
