/*
 * Sets CodeActivity's presenter from a provider, either through an injector instance or through
 * the static injectPresenter helper.
 */
package anda.travel.driver.module.account.code;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CodeActivity_MembersInjector implements MembersInjector<CodeActivity> {
  private final Provider<CodePresenter> presenterProvider;

  public CodeActivity_MembersInjector(Provider<CodePresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<CodeActivity> create(Provider<CodePresenter> presenterProvider) {
    return new CodeActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(CodeActivity instance) {
    // A null target fails at once with NullPointerException.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is asked again on every call, so whether injections share a presenter depends
    // on that provider.
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(
      CodeActivity instance, Provider<CodePresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
