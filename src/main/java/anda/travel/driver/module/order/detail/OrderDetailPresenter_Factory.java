/*
 * Dagger factory that builds OrderDetailPresenter instances. Each get() takes the view, the order
 * repository and the user repository from their providers, passes them to the presenter's
 * constructor, then runs the members injector on the new object before returning it. The static
 * create method only wraps the constructor.
 */
package anda.travel.driver.module.order.detail;

import anda.travel.driver.data.order.OrderRepository;
import anda.travel.driver.data.user.UserRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class OrderDetailPresenter_Factory implements Factory<OrderDetailPresenter> {
  /**
   * The members injector is applied after construction, so any field or method injection acts on a
   * fully built presenter.
   */
  private final MembersInjector<OrderDetailPresenter> membersInjector;

  private final Provider<OrderDetailContract.View> viewProvider;

  private final Provider<OrderRepository> orderRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  public OrderDetailPresenter_Factory(
      MembersInjector<OrderDetailPresenter> membersInjector,
      Provider<OrderDetailContract.View> viewProvider,
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider) {
    this.membersInjector = membersInjector;
    this.viewProvider = viewProvider;
    this.orderRepositoryProvider = orderRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public OrderDetailPresenter get() {
    // Every call makes a new presenter, because the factory does no caching of its own. The
    // providers are read in the same order as the constructor's parameters: view, order
    // repository, user repository.
    return MembersInjectors.injectMembers(
        membersInjector,
        new OrderDetailPresenter(
            viewProvider.get(), orderRepositoryProvider.get(), userRepositoryProvider.get()));
  }

  /**
   * Returns a new factory holding the four given providers, with no extra checks.
   */
  public static Factory<OrderDetailPresenter> create(
      MembersInjector<OrderDetailPresenter> membersInjector,
      Provider<OrderDetailContract.View> viewProvider,
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider) {
    return new OrderDetailPresenter_Factory(
        membersInjector, viewProvider, orderRepositoryProvider, userRepositoryProvider);
  }
}
