/*
 * Sets NewPwdActivity's injected presenter from a Provider of NewPwdPresenter, either through this
 * MembersInjector or through the static injectPresenter.
 */
package anda.travel.driver.module.account.newpwd;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NewPwdActivity_MembersInjector implements MembersInjector<NewPwdActivity> {
  private final Provider<NewPwdPresenter> presenterProvider;

  public NewPwdActivity_MembersInjector(Provider<NewPwdPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<NewPwdActivity> create(
      Provider<NewPwdPresenter> presenterProvider) {
    return new NewPwdActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(NewPwdActivity instance) {
    // Refuses a null activity with a NullPointerException that states the cause, before the
    // provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(
      NewPwdActivity instance, Provider<NewPwdPresenter> presenterProvider) {
    // Takes the provider as an argument instead of the stored one and has no null guard.
    instance.presenter = presenterProvider.get();
  }
}
