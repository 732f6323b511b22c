/*
 * Builds a new PriceDetailPresenter on every get() call. It takes the view, the order repository
 * and the user repository from their providers, constructs the presenter, and then runs the
 * members injector on it. create() only wraps the constructor so the generated component can hold
 * the result as a Factory.
 */
package anda.travel.driver.module.order.price;

import anda.travel.driver.data.order.OrderRepository;
import anda.travel.driver.data.user.UserRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class PriceDetailPresenter_Factory implements Factory<PriceDetailPresenter> {
  /**
   * Applied after the constructor returns, so injected members are set only on the finished
   * object.
   */
  private final MembersInjector<PriceDetailPresenter> membersInjector;

  private final Provider<PriceDetailContract.View> viewProvider;

  private final Provider<OrderRepository> orderRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  public PriceDetailPresenter_Factory(
      MembersInjector<PriceDetailPresenter> membersInjector,
      Provider<PriceDetailContract.View> viewProvider,
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider) {
    this.membersInjector = membersInjector;
    this.viewProvider = viewProvider;
    this.orderRepositoryProvider = orderRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public PriceDetailPresenter get() {
    // Every call builds a new presenter; nothing here caches the instance.
    return MembersInjectors.injectMembers(
        membersInjector,
        new PriceDetailPresenter(
            viewProvider.get(), orderRepositoryProvider.get(), userRepositoryProvider.get()));
  }

  /**
   * Same arguments and order as the constructor.
   */
  public static Factory<PriceDetailPresenter> create(
      MembersInjector<PriceDetailPresenter> membersInjector,
      Provider<PriceDetailContract.View> viewProvider,
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider) {
    return new PriceDetailPresenter_Factory(
        membersInjector, viewProvider, orderRepositoryProvider, userRepositoryProvider);
  }
}
