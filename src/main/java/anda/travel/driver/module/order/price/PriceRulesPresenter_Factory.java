/*
 * Dagger factory for PriceRulesPresenter: each get call constructs a new presenter from the
 * current view and OrderApi providers, then runs the members injector on it before returning it.
 */
package anda.travel.driver.module.order.price;

import anda.travel.driver.api.OrderApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class PriceRulesPresenter_Factory implements Factory<PriceRulesPresenter> {
  private final MembersInjector<PriceRulesPresenter> membersInjector;

  private final Provider<PriceRulesContract.View> viewProvider;

  private final Provider<OrderApi> orderApiProvider;

  public PriceRulesPresenter_Factory(
      MembersInjector<PriceRulesPresenter> membersInjector,
      Provider<PriceRulesContract.View> viewProvider,
      Provider<OrderApi> orderApiProvider) {  
    this.membersInjector = membersInjector;
    this.viewProvider = viewProvider;
    this.orderApiProvider = orderApiProvider;
  }

  @Override
  public PriceRulesPresenter get() {  
    // Construction comes before member injection, so injected members are set on a presenter whose
    // view and orderApi are already in place.
    return MembersInjectors.injectMembers(
        membersInjector, new PriceRulesPresenter(viewProvider.get(), orderApiProvider.get()));
  }

  public static Factory<PriceRulesPresenter> create(
      MembersInjector<PriceRulesPresenter> membersInjector,
      Provider<PriceRulesContract.View> viewProvider,
      Provider<OrderApi> orderApiProvider) {  
    // Static shorthand for the constructor, taking the same three arguments.
    return new PriceRulesPresenter_Factory(membersInjector, viewProvider, orderApiProvider);
  }
}
