/*
 * Sets the activity's injected presenter field, asking the provider once per injectMembers call.
 */
package anda.travel.driver.module.order.cancel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OrderCancelActivity_MembersInjector implements MembersInjector<OrderCancelActivity> {
  private final Provider<OrderCancelPresenter> presenterProvider;

  public OrderCancelActivity_MembersInjector(Provider<OrderCancelPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<OrderCancelActivity> create(
      Provider<OrderCancelPresenter> presenterProvider) {
    return new OrderCancelActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(OrderCancelActivity instance) {
    // A null activity fails with a NullPointerException before the provider is asked.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }
}
