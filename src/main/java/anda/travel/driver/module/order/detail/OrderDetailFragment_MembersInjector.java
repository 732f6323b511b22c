/*
 * Fills the package-visible presenter field of OrderDetailFragment from a Provider. Both
 * injectMembers and injectPresenter take a new value from the provider on each call, and whether
 * that value is a fresh presenter depends on the provider's scope.
 */
package anda.travel.driver.module.order.detail;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OrderDetailFragment_MembersInjector implements MembersInjector<OrderDetailFragment> {
  private final Provider<OrderDetailPresenter> presenterProvider;

  public OrderDetailFragment_MembersInjector(Provider<OrderDetailPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<OrderDetailFragment> create(
      Provider<OrderDetailPresenter> presenterProvider) {
    return new OrderDetailFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(OrderDetailFragment instance) {
    // A null target fails at once instead of being skipped.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(
      OrderDetailFragment instance, Provider<OrderDetailPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
