/*
 * Sets a NoticeFragment's presenter field from the given provider, calling get() once for each
 * injection.
 */
package anda.travel.driver.module.notice;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NoticeFragment_MembersInjector implements MembersInjector<NoticeFragment> {
  private final Provider<NoticePresenter> presenterProvider;

  public NoticeFragment_MembersInjector(Provider<NoticePresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<NoticeFragment> create(Provider<NoticePresenter> presenterProvider) {
      return new NoticeFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(NoticeFragment instance) {
    // A null instance is rejected before the provider is touched. The static injectPresenter below
    // has no such check and writes the field directly.
    if (instance == null) {
    throw new NullPointerException("Cannot inject members into a null reference");
}
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(NoticeFragment instance, Provider<NoticePresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
