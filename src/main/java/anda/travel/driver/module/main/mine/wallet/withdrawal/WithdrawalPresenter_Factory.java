/*
 * Builds WithdrawalPresenter for injection. Each get call takes a repository and a view from their
 * providers, constructs a new presenter, and passes it through the members injector before
 * returning it.
 */
package anda.travel.driver.module.main.mine.wallet.withdrawal;

import anda.travel.driver.data.user.UserRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class WithdrawalPresenter_Factory implements Factory<WithdrawalPresenter> {
    /**
     * Applies any field injection to the presenter after it is constructed.
     */
    private final MembersInjector<WithdrawalPresenter> membersInjector;
    private final Provider<UserRepository> userRepositoryProvider;
    private final Provider<WithdrawalContract.View> viewProvider;

    public WithdrawalPresenter_Factory(MembersInjector<WithdrawalPresenter> membersInjector,
                                       Provider<UserRepository> userRepositoryProvider,
                                       Provider<WithdrawalContract.View> viewProvider) {
        this.membersInjector = membersInjector;
        this.userRepositoryProvider = userRepositoryProvider;
        this.viewProvider = viewProvider;
    }

    @Override
    public WithdrawalPresenter get() {
        // Each get returns a new presenter; nothing is cached here.
        return MembersInjectors.injectMembers(
                membersInjector, new WithdrawalPresenter(userRepositoryProvider.get(), viewProvider.get()));
    }

    /**
     * Static entry point that only wraps the constructor.
     */
    public static Factory<WithdrawalPresenter> create(MembersInjector<WithdrawalPresenter> membersInjector,
                                                      Provider<UserRepository> userRepositoryProvider,
                                                      Provider<WithdrawalContract.View> viewProvider) {
        return new WithdrawalPresenter_Factory(membersInjector, userRepositoryProvider, viewProvider);
    }
}
