/*
 * Supplies OfflineDownloadFragment's presenter field from a Provider. injectMembers rejects a null
 * fragment and fetches from the provider on each call. The static injectPresenter does the same
 * assignment without the null check.
 */
package anda.travel.driver.module.offline;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OfflineDownloadFragment_MembersInjector
    implements MembersInjector<OfflineDownloadFragment> {
  private final Provider<OfflineDownloadPresenter> presenterProvider;

  public OfflineDownloadFragment_MembersInjector(
      Provider<OfflineDownloadPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<OfflineDownloadFragment> create(
      Provider<OfflineDownloadPresenter> presenterProvider) {
    return new OfflineDownloadFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(OfflineDownloadFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The field is package-visible, which is what lets this class assign it directly.
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(
      OfflineDownloadFragment instance, Provider<OfflineDownloadPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
