/*
 * Sets IdentityActivity's injected presenter from a Provider, fetching one presenter per
 * injection.
 */
package anda.travel.driver.module.account.identity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class IdentityActivity_MembersInjector implements MembersInjector<IdentityActivity> {
  private final Provider<IdentifyPresenter> presenterProvider;

  public IdentityActivity_MembersInjector(Provider<IdentifyPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(IdentityActivity instance) {
    // A null activity fails with a NullPointerException before the provider is asked.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  public static MembersInjector<IdentityActivity> create(
      Provider<IdentifyPresenter> presenterProvider) {
    return new IdentityActivity_MembersInjector(presenterProvider);
  }

  /**
   * Static form that assigns the presenter directly, skipping the null check that injectMembers
   * performs.
   */
  public static void injectPresenter(
      IdentityActivity instance, Provider<IdentifyPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
