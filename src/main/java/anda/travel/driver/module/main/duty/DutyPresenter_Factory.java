/*
 * Dagger factory for DutyPresenter. Each get() call reads a value from every provider, builds a
 * new presenter with its constructor, then runs member injection on that instance. The factory
 * holds only providers, so repeated get() calls give distinct presenters. Any sharing comes only
 * from the providers themselves.
 */
package anda.travel.driver.module.main.duty;

import anda.travel.driver.data.dispatch.DispatchRepository;
import anda.travel.driver.data.duty.DutyRepository;
import anda.travel.driver.data.order.OrderRepository;
import anda.travel.driver.data.user.UserRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class DutyPresenter_Factory implements Factory<DutyPresenter> {
  private final MembersInjector<DutyPresenter> membersInjector;

  private final Provider<DutyContract.View> viewProvider;

  private final Provider<DutyRepository> dutyRepositoryProvider;

  private final Provider<OrderRepository> orderRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<DispatchRepository> dispatchRepositoryProvider;

  /**
   * Stores the providers only and resolves nothing until get() is called.
   */
  public DutyPresenter_Factory(
      MembersInjector<DutyPresenter> membersInjector,
      Provider<DutyContract.View> viewProvider,
      Provider<DutyRepository> dutyRepositoryProvider,
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<DispatchRepository> dispatchRepositoryProvider) {
    this.membersInjector = membersInjector;
    this.viewProvider = viewProvider;
    this.dutyRepositoryProvider = dutyRepositoryProvider;
    this.orderRepositoryProvider = orderRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.dispatchRepositoryProvider = dispatchRepositoryProvider;
  }

  @Override
  public DutyPresenter get() {
    // Order matters: the presenter is constructed first, then the members injector runs on it, and
    // injectMembers returns that same instance.
    return MembersInjectors.injectMembers(
        membersInjector,
        new DutyPresenter(
            viewProvider.get(),
            dutyRepositoryProvider.get(),
            orderRepositoryProvider.get(),
            userRepositoryProvider.get(),
            dispatchRepositoryProvider.get()));
  }

  /**
   * Static wrapper around the constructor with the same arguments, in the same order.
   */
  public static Factory<DutyPresenter> create(
      MembersInjector<DutyPresenter> membersInjector,
      Provider<DutyContract.View> viewProvider,
      Provider<DutyRepository> dutyRepositoryProvider,
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<DispatchRepository> dispatchRepositoryProvider) {
    return new DutyPresenter_Factory(
        membersInjector,
        viewProvider,
        dutyRepositoryProvider,
        orderRepositoryProvider,
        userRepositoryProvider,
        dispatchRepositoryProvider);
  }
}
