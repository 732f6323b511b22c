/*
 * Builds DriverInfoPresenter instances on demand from a view provider and a user-repository
 * provider, then passes each through a members injector before returning it.
 */
package anda.travel.driver.module.account.info;

import anda.travel.driver.data.user.UserRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class DriverInfoPresenter_Factory implements Factory<DriverInfoPresenter> {
    private final MembersInjector<DriverInfoPresenter> membersInjector;
    private final Provider<DriverInfoContract.View> viewProvider;
    private final Provider<UserRepository> userRepositoryProvider;

    public DriverInfoPresenter_Factory(MembersInjector<DriverInfoPresenter> membersInjector, Provider<DriverInfoContract.View> viewProvider, Provider<UserRepository> userRepositoryProvider) {
        this.membersInjector = membersInjector;
        this.viewProvider = viewProvider;
        this.userRepositoryProvider = userRepositoryProvider;
    }

    public static Factory<DriverInfoPresenter> create(MembersInjector<DriverInfoPresenter> membersInjector, Provider<DriverInfoContract.View> viewProvider, Provider<UserRepository> userRepositoryProvider) {
        return new DriverInfoPresenter_Factory(membersInjector, viewProvider, userRepositoryProvider);
    }

    @Override
    public DriverInfoPresenter get() {
        // There is no caching: every get() calls both providers and constructs a new presenter,
        // view first and repository second to match the constructor. injectMembers then runs the
        // supplied injector, which is noOp in DaggerDriverInfoComponent.
        return MembersInjectors.injectMembers(this.membersInjector, new DriverInfoPresenter(this.viewProvider.get(), this.userRepositoryProvider.get()));
    }
}
