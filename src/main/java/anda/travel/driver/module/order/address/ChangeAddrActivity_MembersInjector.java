/*
 * Sets ChangeAddrActivity's presenter field from a provider. injectMembers rejects a null activity
 * with NullPointerException, while the static injectPresenter sets the field directly without that
 * check.
 */
package anda.travel.driver.module.order.address;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChangeAddrActivity_MembersInjector implements MembersInjector<ChangeAddrActivity> {
  private final Provider<ChangeAddrPresenter> presenterProvider;

  public ChangeAddrActivity_MembersInjector(Provider<ChangeAddrPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(ChangeAddrActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Calls get() once per injection, so whether the activity shares a presenter depends only on
    // the provider passed to create.
    instance.presenter = presenterProvider.get();
  }

  public static MembersInjector<ChangeAddrActivity> create(
      Provider<ChangeAddrPresenter> presenterProvider) {
    return new ChangeAddrActivity_MembersInjector(presenterProvider);
  }

  public static void injectPresenter(
      ChangeAddrActivity instance, Provider<ChangeAddrPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
