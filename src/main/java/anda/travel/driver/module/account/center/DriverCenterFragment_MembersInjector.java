/*
 * Sets the presenter field of a DriverCenterFragment from a provider, either through an injector
 * instance or through the static injectPresenter helper.
 */
package anda.travel.driver.module.account.center;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DriverCenterFragment_MembersInjector implements MembersInjector<DriverCenterFragment> {
  private final Provider<DriverCenterPresenter> presenterProvider;

  public DriverCenterFragment_MembersInjector(Provider<DriverCenterPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<DriverCenterFragment> create(
      Provider<DriverCenterPresenter> presenterProvider) {
    return new DriverCenterFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(DriverCenterFragment instance) {
    // A null fragment fails at once with NullPointerException instead of at the field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call asks the provider again, so with the unscoped presenter factory every injection
    // gets a fresh presenter.
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(
      DriverCenterFragment instance, Provider<DriverCenterPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
