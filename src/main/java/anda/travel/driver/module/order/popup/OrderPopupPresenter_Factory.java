/*
 * Dagger factory that builds OrderPopupPresenter instances. get pulls the view and the three
 * repositories from their providers in constructor order, builds a new presenter, then runs
 * membersInjector on it before returning it. Nothing is cached in this class, so each get call
 * yields a new presenter.
 */
package anda.travel.driver.module.order.popup;

import anda.travel.driver.data.dispatch.DispatchRepository;
import anda.travel.driver.data.order.OrderRepository;
import anda.travel.driver.data.user.UserRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class OrderPopupPresenter_Factory implements Factory<OrderPopupPresenter> {
  private final MembersInjector<OrderPopupPresenter> membersInjector;

  private final Provider<OrderPopupContract.View> viewProvider;

  private final Provider<OrderRepository> orderRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<DispatchRepository> dispatchRepositoryProvider;

  /**
   * Only providers are stored here; no dependency is fetched until get runs.
   */
  public OrderPopupPresenter_Factory(
      MembersInjector<OrderPopupPresenter> membersInjector,
      Provider<OrderPopupContract.View> viewProvider,
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<DispatchRepository> dispatchRepositoryProvider) {
    this.membersInjector = membersInjector;
    this.viewProvider = viewProvider;
    this.orderRepositoryProvider = orderRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.dispatchRepositoryProvider = dispatchRepositoryProvider;
  }

  @Override
  public OrderPopupPresenter get() {
    // Constructor injection happens first, then membersInjector injects members into the same
    // object, so members are set after the constructor's assignments.
    return MembersInjectors.injectMembers(
        membersInjector,
        new OrderPopupPresenter(
            viewProvider.get(),
            orderRepositoryProvider.get(),
            userRepositoryProvider.get(),
            dispatchRepositoryProvider.get()));
  }

  /**
   * Does the same as calling the constructor with these arguments, and returns the result typed as
   * the Factory interface.
   */
  public static Factory<OrderPopupPresenter> create(
      MembersInjector<OrderPopupPresenter> membersInjector,
      Provider<OrderPopupContract.View> viewProvider,
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<DispatchRepository> dispatchRepositoryProvider) {
    return new OrderPopupPresenter_Factory(
        membersInjector,
        viewProvider,
        orderRepositoryProvider,
        userRepositoryProvider,
        dispatchRepositoryProvider);
  }
}
