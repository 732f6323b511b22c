/*
 * Dagger members injector that sets PriceRulesActivity's presenter field from a Provider;
 * injectMembers rejects a null activity, while the static injectPresenter assigns without that
 * check.
 */
package anda.travel.driver.module.order.price;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PriceRulesActivity_MembersInjector implements MembersInjector<PriceRulesActivity> {
  private final Provider<PriceRulesPresenter> presenterProvider;

  public PriceRulesActivity_MembersInjector(Provider<PriceRulesPresenter> presenterProvider) {  
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<PriceRulesActivity> create(Provider<PriceRulesPresenter> presenterProvider) {  
      return new PriceRulesActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(PriceRulesActivity instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is asked again on each call; whether that yields a new presenter depends on the
    // provider.
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(PriceRulesActivity instance, Provider<PriceRulesPresenter> presenterProvider) {  
    instance.presenter = presenterProvider.get();
  }
}
