/*
 * Sets the activity's presenter field from a provider; the dagger component uses this when it
 * injects the activity. injectMembers refuses a null target, while the static injectPresenter
 * assigns the field without that check.
 */
package anda.travel.driver.module.order.price;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PriceDetailActivity_MembersInjector
    implements MembersInjector<PriceDetailActivity> {
  private final Provider<PriceDetailPresenter> presenterProvider;

  public PriceDetailActivity_MembersInjector(Provider<PriceDetailPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(PriceDetailActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each injection asks the provider again, so the field gets whatever that provider returns at
    // this moment.
    instance.presenter = presenterProvider.get();
  }

  public static MembersInjector<PriceDetailActivity> create(
      Provider<PriceDetailPresenter> presenterProvider) {
    return new PriceDetailActivity_MembersInjector(presenterProvider);
  }

  public static void injectPresenter(
      PriceDetailActivity instance, Provider<PriceDetailPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
