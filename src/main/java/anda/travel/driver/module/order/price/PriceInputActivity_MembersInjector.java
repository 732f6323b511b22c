/*
 * Dagger members injector that fills the presenter field of PriceInputActivity from a Provider;
 * the instance method checks for a null activity first, while the static helper assigns directly
 * without that check.
 */
package anda.travel.driver.module.order.price;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PriceInputActivity_MembersInjector implements MembersInjector<PriceInputActivity> {
  private final Provider<PriceInputPresenter> presenterProvider;

  public PriceInputActivity_MembersInjector(Provider<PriceInputPresenter> presenterProvider) {  
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<PriceInputActivity> create(Provider<PriceInputPresenter> presenterProvider) {  
      return new PriceInputActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(PriceInputActivity instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is asked again on every call, so injecting twice assigns whatever the provider
    // returns the second time.
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(PriceInputActivity instance, Provider<PriceInputPresenter> presenterProvider) {  
    instance.presenter = presenterProvider.get();
  }
}
