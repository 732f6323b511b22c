/*
 * Supplies an OrderOngoingFragment with its presenter by pulling one instance from a Provider and
 * writing it straight into the fragment's presenter field, either through an injector built by
 * create or through the static injectPresenter call.
 */
package anda.travel.driver.module.order.ongoing;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OrderOngoingFragment_MembersInjector implements MembersInjector<OrderOngoingFragment> {
  private final Provider<OrderOngoingPresenter> presenterProvider;

  public OrderOngoingFragment_MembersInjector(Provider<OrderOngoingPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<OrderOngoingFragment> create(
      Provider<OrderOngoingPresenter> presenterProvider) {
    return new OrderOngoingFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(OrderOngoingFragment instance) {
    // A null fragment fails here, before the provider is asked for anything; injectPresenter has
    // no such check.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(OrderOngoingFragment instance,
      Provider<OrderOngoingPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
