/*
 * Builds an OrderOngoingPresenter for Dagger. Each get call asks the five providers for the view
 * and the order, user, analyze and duty repositories, and passes them to the presenter's
 * constructor. It then hands the new object to the members injector for any further injection.
 * Each get constructs a new presenter.
 */
package anda.travel.driver.module.order.ongoing;

import anda.travel.driver.data.analyze.AnalyzeRepository;
import anda.travel.driver.data.duty.DutyRepository;
import anda.travel.driver.data.order.OrderRepository;
import anda.travel.driver.data.user.UserRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class OrderOngoingPresenter_Factory implements Factory<OrderOngoingPresenter> {
  /**
   * Applied only after construction, so members it injects are not yet set while the presenter's
   * constructor runs.
   */
  private final MembersInjector<OrderOngoingPresenter> membersInjector;

  private final Provider<OrderOngoingContract.View> viewProvider;

  private final Provider<OrderRepository> orderRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<AnalyzeRepository> analyzeRepositoryProvider;

  private final Provider<DutyRepository> dutyRepositoryProvider;

  public OrderOngoingPresenter_Factory(
      MembersInjector<OrderOngoingPresenter> membersInjector,
      Provider<OrderOngoingContract.View> viewProvider,
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<AnalyzeRepository> analyzeRepositoryProvider,
      Provider<DutyRepository> dutyRepositoryProvider) {
    this.membersInjector = membersInjector;
    this.viewProvider = viewProvider;
    this.orderRepositoryProvider = orderRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.analyzeRepositoryProvider = analyzeRepositoryProvider;
    this.dutyRepositoryProvider = dutyRepositoryProvider;
  }

  @Override
  public OrderOngoingPresenter get() {
    // Arguments are fetched in constructor order; injectMembers returns the same instance after
    // injecting it.
    return MembersInjectors.injectMembers(
        membersInjector,
        new OrderOngoingPresenter(
            viewProvider.get(),
            orderRepositoryProvider.get(),
            userRepositoryProvider.get(),
            analyzeRepositoryProvider.get(),
            dutyRepositoryProvider.get()));
  }

  /**
   * Static entry point used to wire the factory; it only stores the providers and fetches nothing
   * until get.
   */
  public static Factory<OrderOngoingPresenter> create(
      MembersInjector<OrderOngoingPresenter> membersInjector,
      Provider<OrderOngoingContract.View> viewProvider,
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<AnalyzeRepository> analyzeRepositoryProvider,
      Provider<DutyRepository> dutyRepositoryProvider) {
    return new OrderOngoingPresenter_Factory(
        membersInjector, viewProvider, orderRepositoryProvider, userRepositoryProvider, analyzeRepositoryProvider, dutyRepositoryProvider);
  }
}
