/*
 * Sets the fragment's presenter field from a provider of OrderDetailPresenter. Each injection
 * calls get() once, so whether fragments share one presenter depends on that provider.
 */
package anda.travel.driver.module.order.detail;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AndaOrderDetailFragment_MembersInjector
    implements MembersInjector<AndaOrderDetailFragment> {
  private final Provider<OrderDetailPresenter> presenterProvider;

  public AndaOrderDetailFragment_MembersInjector(Provider<OrderDetailPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<AndaOrderDetailFragment> create(
      Provider<OrderDetailPresenter> presenterProvider) {
    return new AndaOrderDetailFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(AndaOrderDetailFragment instance) {
    // A null fragment is rejected up front; the static injectPresenterField below assigns without
    // this check.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenterField(
      AndaOrderDetailFragment instance, Provider<OrderDetailPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
