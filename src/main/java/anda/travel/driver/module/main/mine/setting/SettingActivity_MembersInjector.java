/*
 * Sets SettingActivity's presenter field from a Provider. injectMembers checks for a null activity
 * first and then calls get. The static injectPresenter does the same assignment without that
 * check, so a null instance fails only at the assignment.
 */
package anda.travel.driver.module.main.mine.setting;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SettingActivity_MembersInjector implements MembersInjector<SettingActivity> {
  private final Provider<SettingPresenter> settingPresenterProvider;

  public SettingActivity_MembersInjector(Provider<SettingPresenter> settingPresenterProvider) {
    this.settingPresenterProvider = settingPresenterProvider;
  }

  public static MembersInjector<SettingActivity> create(
      Provider<SettingPresenter> settingPresenterProvider) {
    return new SettingActivity_MembersInjector(settingPresenterProvider);
  }

  @Override
  public void injectMembers(SettingActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call fetches from the provider again; injecting twice replaces the presenter with
    // whatever the provider returns at that time.
    instance.presenter = settingPresenterProvider.get();
  }

  public static void injectPresenter(
      SettingActivity instance, Provider<SettingPresenter> settingPresenterProvider) {
    instance.presenter = settingPresenterProvider.get();
  }
}
