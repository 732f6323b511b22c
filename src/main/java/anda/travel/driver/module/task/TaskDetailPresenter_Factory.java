/*
 * Builds a TaskDetailPresenter for Dagger: get constructs a new presenter from the view and
 * repository providers, then passes it through the members injector before returning it.
 */
package anda.travel.driver.module.task;

import anda.travel.driver.data.user.UserRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class TaskDetailPresenter_Factory implements Factory<TaskDetailPresenter> {
  /**
   * Run on every presenter that get creates, after the constructor.
   */
  private final MembersInjector<TaskDetailPresenter> membersInjector;

  private final Provider<TaskDetailContract.View> viewProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  public TaskDetailPresenter_Factory(
      MembersInjector<TaskDetailPresenter> membersInjector,
      Provider<TaskDetailContract.View> viewProvider,
      Provider<UserRepository> userRepositoryProvider) {
    this.membersInjector = membersInjector;
    this.viewProvider = viewProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public TaskDetailPresenter get() {
    // Each get call builds a new presenter and calls both providers once; the providers decide
    // whether the view and repository instances are shared.
    return MembersInjectors.injectMembers(
        membersInjector,
        new TaskDetailPresenter(viewProvider.get(), userRepositoryProvider.get()));
  }

  public static Factory<TaskDetailPresenter> create(
      MembersInjector<TaskDetailPresenter> membersInjector,
      Provider<TaskDetailContract.View> viewProvider,
      Provider<UserRepository> userRepositoryProvider) {
    return new TaskDetailPresenter_Factory(membersInjector, viewProvider, userRepositoryProvider);
  }
}
