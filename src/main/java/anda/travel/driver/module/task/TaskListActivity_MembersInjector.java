/*
 * Sets the presenter field of a TaskListActivity from a Dagger Provider, through injectMembers or
 * the static injectPresenter, calling presenterProvider.get() once per call.
 */
package anda.travel.driver.module.task;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TaskListActivity_MembersInjector implements MembersInjector<TaskListActivity> {
  private final Provider<TaskListPresenter> presenterProvider;

  public TaskListActivity_MembersInjector(Provider<TaskListPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<TaskListActivity> create(
      Provider<TaskListPresenter> presenterProvider) {
    return new TaskListActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(TaskListActivity instance) {
    // A null activity is rejected with an exception whose message names the cause, before any
    // provider call.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(
      TaskListActivity instance, Provider<TaskListPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
