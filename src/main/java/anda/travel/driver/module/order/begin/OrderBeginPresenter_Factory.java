/*
 * Builds OrderBeginPresenter for Dagger. get() pulls one value from each of the four Providers,
 * passes them to the constructor in view, user, order, dispatch order, then runs the members
 * injector on the new presenter before returning it. Each get() call therefore constructs a new
 * presenter instance.
 */
package anda.travel.driver.module.order.begin;

import anda.travel.driver.data.dispatch.DispatchRepository;
import anda.travel.driver.data.order.OrderRepository;
import anda.travel.driver.data.user.UserRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class OrderBeginPresenter_Factory implements Factory<OrderBeginPresenter> {
  /**
   * Applied after construction, to fill any injected members the constructor does not take.
   */
  private final MembersInjector<OrderBeginPresenter> membersInjector;

  private final Provider<OrderBeginContract.View> viewProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<OrderRepository> orderRepositoryProvider;

  private final Provider<DispatchRepository> dispatchRepositoryProvider;

  public OrderBeginPresenter_Factory(
      MembersInjector<OrderBeginPresenter> membersInjector,
      Provider<OrderBeginContract.View> viewProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<DispatchRepository> dispatchRepositoryProvider) {
    this.membersInjector = membersInjector;
    this.viewProvider = viewProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.orderRepositoryProvider = orderRepositoryProvider;
    this.dispatchRepositoryProvider = dispatchRepositoryProvider;
  }

  @Override
  public OrderBeginPresenter get() {
    // Arguments follow the constructor's parameter order; since each parameter has a distinct
    // type, a misordering fails to compile rather than wiring the wrong repository.
    return MembersInjectors.injectMembers(
        membersInjector,
        new OrderBeginPresenter(
            viewProvider.get(),
            userRepositoryProvider.get(),
            orderRepositoryProvider.get(),
            dispatchRepositoryProvider.get()));
  }

  /**
   * Static entry point that only wraps the providers; nothing is fetched from them until get()
   * runs.
   */
  public static Factory<OrderBeginPresenter> create(
      MembersInjector<OrderBeginPresenter> membersInjector,
      Provider<OrderBeginContract.View> viewProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<DispatchRepository> dispatchRepositoryProvider) {
    return new OrderBeginPresenter_Factory(
        membersInjector,
        viewProvider,
        userRepositoryProvider,
        orderRepositoryProvider,
        dispatchRepositoryProvider);
  }
}
