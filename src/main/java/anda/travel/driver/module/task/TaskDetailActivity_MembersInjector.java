/*
 * Fills the presenter field of a TaskDetailActivity from a Dagger Provider, either through
 * injectMembers or the static injectPresenter helper; each call invokes presenterProvider.get()
 * once.
 */
package anda.travel.driver.module.task;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TaskDetailActivity_MembersInjector implements MembersInjector<TaskDetailActivity> {
  private final Provider<TaskDetailPresenter> presenterProvider;

  public TaskDetailActivity_MembersInjector(Provider<TaskDetailPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<TaskDetailActivity> create(
      Provider<TaskDetailPresenter> presenterProvider) {
    return new TaskDetailActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(TaskDetailActivity instance) {
    // A null activity is rejected before the provider is touched, with a message that names the
    // cause.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(
      TaskDetailActivity instance, Provider<TaskDetailPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
