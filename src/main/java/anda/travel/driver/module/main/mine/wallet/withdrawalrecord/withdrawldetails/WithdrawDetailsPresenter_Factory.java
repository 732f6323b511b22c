/*
 * Builds WithdrawDetailsPresenter objects for dependency injection. Each get() takes a
 * UserRepository and a view from their providers and passes them to the presenter's constructor.
 * It then runs the members injector over the new object before returning it. create() is the
 * static entry point that puts the three collaborators into one factory.
 */
package anda.travel.driver.module.main.mine.wallet.withdrawalrecord.withdrawldetails;

import anda.travel.driver.data.user.UserRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class WithdrawDetailsPresenter_Factory implements Factory<WithdrawDetailsPresenter> {
    private final MembersInjector<WithdrawDetailsPresenter> membersInjector;

    private final Provider<UserRepository> userRepositoryProvider;

    private final Provider<WithdrawDetailsContract.View> viewProvider;

    public WithdrawDetailsPresenter_Factory(MembersInjector<WithdrawDetailsPresenter> membersInjector, Provider<UserRepository> userRepositoryProvider, Provider<WithdrawDetailsContract.View> viewProvider) {
        this.membersInjector = membersInjector;
        this.userRepositoryProvider = userRepositoryProvider;
        this.viewProvider = viewProvider;
    }

    @Override
    public WithdrawDetailsPresenter get() {
        // Every call builds a new presenter. The providers are asked in the constructor's argument
        // order, repository first and then view.
        return MembersInjectors.injectMembers(membersInjector, new WithdrawDetailsPresenter(userRepositoryProvider.get(), viewProvider.get()));
    }

    public static Factory<WithdrawDetailsPresenter> create(MembersInjector<WithdrawDetailsPresenter> membersInjector, Provider<UserRepository> userRepositoryProvider, Provider<WithdrawDetailsContract.View> viewProvider) {
        return new WithdrawDetailsPresenter_Factory(membersInjector, userRepositoryProvider, viewProvider);
    }
}
