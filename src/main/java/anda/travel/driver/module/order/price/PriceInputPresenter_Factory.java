/*
 * Dagger factory for PriceInputPresenter: each get call builds a new presenter from the current
 * view, order repository and user repository providers, then passes it through the members
 * injector before returning it.
 */
package anda.travel.driver.module.order.price;

import anda.travel.driver.data.order.OrderRepository;
import anda.travel.driver.data.user.UserRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class PriceInputPresenter_Factory implements Factory<PriceInputPresenter> {
  private final MembersInjector<PriceInputPresenter> membersInjector;

  private final Provider<PriceInputContract.View> viewProvider;

  private final Provider<OrderRepository> orderRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  /**
   * Only the providers are stored here; nothing is fetched until get is called, so each dependency
   * is resolved once per presenter built.
   */
  public PriceInputPresenter_Factory(
          MembersInjector<PriceInputPresenter> membersInjector,
          Provider<PriceInputContract.View> viewProvider,
          Provider<OrderRepository> orderRepositoryProvider,
          Provider<UserRepository> userRepositoryProvider) {
    this.membersInjector = membersInjector;
    this.viewProvider = viewProvider;
    this.orderRepositoryProvider = orderRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public PriceInputPresenter get() {  
    // The constructor runs first and member injection second, so the injector works on a fully
    // constructed presenter.
    return MembersInjectors.injectMembers(
        membersInjector,
        new PriceInputPresenter(
            viewProvider.get(), orderRepositoryProvider.get(), userRepositoryProvider.get()));
  }

  /**
   * Static shorthand for the constructor, taking the same four dependencies in the same order.
   */
  public static Factory<PriceInputPresenter> create(
      MembersInjector<PriceInputPresenter> membersInjector,
      Provider<PriceInputContract.View> viewProvider,
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider) {  
    return new PriceInputPresenter_Factory(
        membersInjector, viewProvider, orderRepositoryProvider, userRepositoryProvider);
  }
}
