/*
 * Creates OrderCancelPresenter objects for injection. get() reads the user repository, view and
 * order repository providers in the constructor's argument order and builds a new presenter. It
 * then passes the presenter through the members injector before returning it. create() puts the
 * members injector and the three providers into one factory.
 */
package anda.travel.driver.module.order.cancel;

import anda.travel.driver.data.order.OrderRepository;
import anda.travel.driver.data.user.UserRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class OrderCancelPresenter_Factory implements Factory<OrderCancelPresenter> {
  private final MembersInjector<OrderCancelPresenter> membersInjector;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<OrderCancelContract.View> viewProvider;

  private final Provider<OrderRepository> orderRepositoryProvider;

  public OrderCancelPresenter_Factory(
      MembersInjector<OrderCancelPresenter> membersInjector,
      Provider<UserRepository> userRepositoryProvider,
      Provider<OrderCancelContract.View> viewProvider,
      Provider<OrderRepository> orderRepositoryProvider) {
    this.membersInjector = membersInjector;
    this.userRepositoryProvider = userRepositoryProvider;
    this.viewProvider = viewProvider;
    this.orderRepositoryProvider = orderRepositoryProvider;
  }

  @Override
  public OrderCancelPresenter get() {
    // Field injection runs only after the constructor has finished, so injected members are set on
    // a fully built presenter.
    return MembersInjectors.injectMembers(
        membersInjector,
        new OrderCancelPresenter(
            userRepositoryProvider.get(), viewProvider.get(), orderRepositoryProvider.get()));
  }

  /**
   * The three providers must be passed in the same order the presenter's constructor takes them:
   * user repository, view, order repository.
   */
  public static Factory<OrderCancelPresenter> create(
      MembersInjector<OrderCancelPresenter> membersInjector,
      Provider<UserRepository> userRepositoryProvider,
      Provider<OrderCancelContract.View> viewProvider,
      Provider<OrderRepository> orderRepositoryProvider) {
    return new OrderCancelPresenter_Factory(
        membersInjector, userRepositoryProvider, viewProvider, orderRepositoryProvider);
  }
}
