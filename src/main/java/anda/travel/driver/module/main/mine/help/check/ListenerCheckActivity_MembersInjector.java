/*
 * Supplies a ListenerCheckActivity with its presenter by taking one instance from a Dagger
 * Provider and storing it in the activity's presenter field. The create method wraps a provider in
 * an injector. The instance method injectMembers rejects a null target, while the static
 * injectPresenter sets the same field without that check.
 */
package anda.travel.driver.module.main.mine.help.check;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ListenerCheckActivity_MembersInjector implements MembersInjector<ListenerCheckActivity> {
  private final Provider<ListenerCheckPresenter> presenterProvider;

  public ListenerCheckActivity_MembersInjector(Provider<ListenerCheckPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ListenerCheckActivity> create(Provider<ListenerCheckPresenter> presenterProvider) {
    return new ListenerCheckActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ListenerCheckActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is asked anew on every call, so whether activities share one presenter depends
    // on how that provider is scoped.
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(ListenerCheckActivity instance, Provider<ListenerCheckPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
