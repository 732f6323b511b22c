/*
 * Builds a TaskListPresenter for Dagger: get constructs a new presenter from the view and
 * repository providers and runs the members injector on it before returning.
 */
package anda.travel.driver.module.task;

import anda.travel.driver.data.user.UserRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class TaskListPresenter_Factory implements Factory<TaskListPresenter> {
  /**
   * Run on every presenter that get creates, after the constructor.
   */
  private final MembersInjector<TaskListPresenter> membersInjector;

  private final Provider<TaskListContract.View> viewProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  public TaskListPresenter_Factory(
      MembersInjector<TaskListPresenter> membersInjector,
      Provider<TaskListContract.View> viewProvider,
      Provider<UserRepository> userRepositoryProvider) {
    this.membersInjector = membersInjector;
    this.viewProvider = viewProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public TaskListPresenter get() {
    // Each get builds a fresh presenter and calls each provider once; whether the view and
    // repository are shared is up to those providers.
    return MembersInjectors.injectMembers(
        membersInjector,
        new TaskListPresenter(viewProvider.get(), userRepositoryProvider.get()));
  }

  public static Factory<TaskListPresenter> create(
      MembersInjector<TaskListPresenter> membersInjector,
      Provider<TaskListContract.View> viewProvider,
      Provider<UserRepository> userRepositoryProvider) {
    return new TaskListPresenter_Factory(membersInjector, viewProvider, userRepositoryProvider);
  }
}
