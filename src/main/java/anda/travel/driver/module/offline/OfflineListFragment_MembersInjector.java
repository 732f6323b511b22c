/*
 * Sets OfflineListFragment's presenter field from a provider. injectMembers throws
 * NullPointerException for a null fragment, while the static injectPresenter makes the same
 * assignment without that check.
 */
package anda.travel.driver.module.offline;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OfflineListFragment_MembersInjector implements MembersInjector<OfflineListFragment> {
  private final Provider<OfflineListPresenter> presenterProvider;

  public OfflineListFragment_MembersInjector(Provider<OfflineListPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<OfflineListFragment> create(
      Provider<OfflineListPresenter> presenterProvider) {
    return new OfflineListFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(OfflineListFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call takes a new value from the provider. Whether that is a new presenter depends on
    // how the provider is scoped.
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(
      OfflineListFragment instance, Provider<OfflineListPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
