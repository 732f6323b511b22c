/*
 * Assigns RulesActivity's injected presenter field from a provider. The component's inject call
 * uses injectMembers.
 */
package anda.travel.driver.module.main.mine.wallet.rules;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RulesActivity_MembersInjector
    implements MembersInjector<RulesActivity> {
  private final Provider<RulesPresenter> presenterProvider;

  public RulesActivity_MembersInjector(Provider<RulesPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<RulesActivity> create(
          Provider<RulesPresenter> presenterProvider) {
    return new RulesActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(RulesActivity instance) {
    // A null activity fails here with an explicit message, instead of a bare NullPointerException
    // on the field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  /**
   * Performs the same assignment without the null check, so a null instance throws on the field
   * write.
   */
  public static void injectPresenter(
      RulesActivity instance, Provider<RulesPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
