/*
 * Builds a new PriceCheckPresenter on every get() call. It pulls the view and four repositories
 * from their providers, passes them to the presenter's constructor, and then runs the members
 * injector on the new object before returning it. The static create() method only wraps the
 * constructor, so callers can hold the result as a Factory. The providers are stored once and
 * reused for the factory's lifetime; nothing is cached between calls.
 */
package anda.travel.driver.module.order.price;

import anda.travel.driver.data.analyze.AnalyzeRepository;
import anda.travel.driver.data.duty.DutyRepository;
import anda.travel.driver.data.order.OrderRepository;
import anda.travel.driver.data.user.UserRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class PriceCheckPresenter_Factory implements Factory<PriceCheckPresenter> {
  /**
   * Runs after construction to fill the presenter's injectable fields and methods, so those are
   * set only after the constructor has finished.
   */
  private final MembersInjector<PriceCheckPresenter> membersInjector;

  private final Provider<PriceCheckContract.View> viewProvider;

  private final Provider<OrderRepository> orderRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<AnalyzeRepository> analyzeRepositoryProvider;

  private final Provider<DutyRepository> dutyRepositoryProvider;

  public PriceCheckPresenter_Factory(
      MembersInjector<PriceCheckPresenter> membersInjector,
      Provider<PriceCheckContract.View> viewProvider,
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
  public PriceCheckPresenter get() {
    // Construction comes first and member injection second; each call asks every provider for a
    // fresh value in the constructor's parameter order.
    return MembersInjectors.injectMembers(
        membersInjector,
        new PriceCheckPresenter(
            viewProvider.get(),
            orderRepositoryProvider.get(),
            userRepositoryProvider.get(),
            analyzeRepositoryProvider.get(),
            dutyRepositoryProvider.get()));
  }

  public static Factory<PriceCheckPresenter> create(
      MembersInjector<PriceCheckPresenter> membersInjector,
      Provider<PriceCheckContract.View> viewProvider,
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<AnalyzeRepository> analyzeRepositoryProvider,
      Provider<DutyRepository> dutyRepositoryProvider) {
    return new PriceCheckPresenter_Factory(
        membersInjector,
        viewProvider,
        orderRepositoryProvider,
        userRepositoryProvider,
        analyzeRepositoryProvider,
        dutyRepositoryProvider);
  }
}
