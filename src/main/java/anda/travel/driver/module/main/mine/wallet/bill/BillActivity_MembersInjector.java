/*
 * Sets BillActivity's presenter field from a Provider, either through injectMembers, which first
 * rejects a null activity, or through the static injectPresenter, which does no null check.
 */
package anda.travel.driver.module.main.mine.wallet.bill;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BillActivity_MembersInjector implements MembersInjector<BillActivity> {
  private final Provider<BillPresenter> presenterProvider;

  public BillActivity_MembersInjector(Provider<BillPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<BillActivity> create(
      Provider<BillPresenter> presenterProvider) {
    return new BillActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(BillActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // A new value is taken from the provider on each call.
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(
      BillActivity instance, Provider<BillPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
