/*
 * Fills a DispatchFragment's presenter field with an instance taken from the supplied provider.
 */
package anda.travel.driver.module.dispatch;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DispatchFragment_MembersInjector implements MembersInjector<DispatchFragment> {
  private final Provider<DispatchPresenter> presenterProvider;

  public DispatchFragment_MembersInjector(Provider<DispatchPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<DispatchFragment> create(
      Provider<DispatchPresenter> presenterProvider) {
    return new DispatchFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(DispatchFragment instance) {
    // A null fragment fails fast, before the provider is asked for anything.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each injection asks the provider again, so two fragments injected through one injector each
    // get whatever the provider returns at that time.
    instance.presenter = presenterProvider.get();
  }

  /**
   * Static variant of the same assignment, with no null check on the instance.
   */
  public static void injectPresenter(
      DispatchFragment instance, Provider<DispatchPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
