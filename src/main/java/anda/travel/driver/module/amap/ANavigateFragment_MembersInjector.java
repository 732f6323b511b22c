/*
 * Fills the presenter field of an ANavigateFragment from a Provider of ANavigatePresenter, either
 * through an injector made by create and run by injectMembers, or at once through the static
 * injectPresenter.
 */
package anda.travel.driver.module.amap;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Assigns ANavigateFragment.presenter directly, so that field must not be private.
 */
public final class ANavigateFragment_MembersInjector implements MembersInjector<ANavigateFragment> {
  private final Provider<ANavigatePresenter> presenterProvider;

  public ANavigateFragment_MembersInjector(Provider<ANavigatePresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ANavigateFragment> create(
      Provider<ANavigatePresenter> presenterProvider) {
    return new ANavigateFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ANavigateFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call asks the provider anew, so whether fragments share one presenter depends on how
    // that provider is scoped.
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(
      ANavigateFragment instance, Provider<ANavigatePresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
