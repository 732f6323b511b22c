/*
 * Sets HelpCenterActivity's presenter field from a provider, either through the injectMembers
 * instance method or through the static injectPresenter helper.
 */
package anda.travel.driver.module.main.mine.help;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HelpCenterActivity_MembersInjector implements MembersInjector<HelpCenterActivity> {
  private final Provider<HelpCenterPresenter> presenterProvider;

  public HelpCenterActivity_MembersInjector(Provider<HelpCenterPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(HelpCenterActivity instance) {
    // A null activity is rejected up front with a NullPointerException that carries an explicit
    // message.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is asked on every call, so the activity keeps whatever instance that call
    // returns.
    instance.presenter = presenterProvider.get();
  }

  public static MembersInjector<HelpCenterActivity> create(
      Provider<HelpCenterPresenter> presenterProvider) {
    return new HelpCenterActivity_MembersInjector(presenterProvider);
  }

  public static void injectPresenter(
      HelpCenterActivity instance, Provider<HelpCenterPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
