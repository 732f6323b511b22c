/*
 * Builds a SelectCarPresenter from its view and repository providers, then runs the members
 * injector on the new object before returning it. Each get() call asks both providers again and
 * creates a new presenter, so nothing is cached here. create is a static shorthand for the
 * constructor.
 */
package anda.travel.driver.module.car;

import anda.travel.driver.data.user.UserRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class SelectCarPresenter_Factory implements Factory<SelectCarPresenter> {
  private final MembersInjector<SelectCarPresenter> selectCarPresenterMembersInjector;

  private final Provider<SelectCarContract.View> viewProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  public SelectCarPresenter_Factory(
      MembersInjector<SelectCarPresenter> selectCarPresenterMembersInjector,
      Provider<SelectCarContract.View> viewProvider,
      Provider<UserRepository> userRepositoryProvider) {
    this.selectCarPresenterMembersInjector = selectCarPresenterMembersInjector;
    this.viewProvider = viewProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public SelectCarPresenter get() {
    // MembersInjectors.injectMembers applies the injector to the presenter and returns that same
    // presenter.
    return MembersInjectors.injectMembers(
        selectCarPresenterMembersInjector,
        new SelectCarPresenter(viewProvider.get(), userRepositoryProvider.get()));
  }

  public static Factory<SelectCarPresenter> create(
      MembersInjector<SelectCarPresenter> selectCarPresenterMembersInjector,
      Provider<SelectCarContract.View> viewProvider,
      Provider<UserRepository> userRepositoryProvider) {
    return new SelectCarPresenter_Factory(
        selectCarPresenterMembersInjector, viewProvider, userRepositoryProvider);
  }
}
