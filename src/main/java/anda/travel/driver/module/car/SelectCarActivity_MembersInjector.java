/*
 * Injects a SelectCarPresenter into the mPresenter field of SelectCarActivity, taking a new value
 * from the provider on every call. injectMembers rejects a null activity with a
 * NullPointerException, while the static injectPresenter makes the same assignment without that
 * check.
 */
package anda.travel.driver.module.car;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SelectCarActivity_MembersInjector implements MembersInjector<SelectCarActivity> {
  private final Provider<SelectCarPresenter> presenterProvider;

  public SelectCarActivity_MembersInjector(Provider<SelectCarPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SelectCarActivity> create(
      Provider<SelectCarPresenter> presenterProvider) {
    return new SelectCarActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(SelectCarActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = presenterProvider.get();
  }

  public static void injectPresenter(SelectCarActivity instance,
      Provider<SelectCarPresenter> presenterProvider) {
    instance.mPresenter = presenterProvider.get();
  }
}
