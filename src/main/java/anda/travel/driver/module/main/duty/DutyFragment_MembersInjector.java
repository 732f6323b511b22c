/*
 * Sets the presenter field of a DutyFragment from a stored Provider of DutyPresenter, either
 * through an injector instance built by create or through the static injectPresenter helper.
 */
package anda.travel.driver.module.main.duty;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DutyFragment_MembersInjector implements MembersInjector<DutyFragment> {
  private final Provider<DutyPresenter> presenterProvider;

  public DutyFragment_MembersInjector(Provider<DutyPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<DutyFragment> create(Provider<DutyPresenter> presenterProvider) {
    return new DutyFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(DutyFragment instance) {
    // A null fragment is rejected up front, so the failure states its cause instead of surfacing
    // as a bare field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(DutyFragment instance,
      Provider<DutyPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
