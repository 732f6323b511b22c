/*
 * Fills the fragment's presenter field through Dagger, either via the injector instance or the
 * static injectPresenter helper; each path calls Provider.get() once per injection.
 */
package anda.travel.driver.module.order.begin;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OrderBeginFragment_MembersInjector implements MembersInjector<OrderBeginFragment> {
  private final Provider<OrderBeginPresenter> presenterProvider;

  public OrderBeginFragment_MembersInjector(Provider<OrderBeginPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<OrderBeginFragment> create(
      Provider<OrderBeginPresenter> presenterProvider) {
    return new OrderBeginFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(OrderBeginFragment instance) {
    // Only injectMembers checks for null; the static helper below uses instance directly.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(
      OrderBeginFragment instance, Provider<OrderBeginPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
