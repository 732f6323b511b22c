/*
 * Creates WithdrawaleRecordPresenter instances. Each get pulls the repository and the view from
 * their providers, constructs a new presenter, then runs the members injector on it before
 * returning it.
 */
package anda.travel.driver.module.main.mine.wallet.withdrawalrecord;

import anda.travel.driver.data.user.UserRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class WithdrawaleRecordPresenter_Factory implements Factory<WithdrawaleRecordPresenter> {
    private final MembersInjector<WithdrawaleRecordPresenter> membersInjector;

    private final Provider<UserRepository> userRepositoryProvider;

    private final Provider<WithdrawaleRecordContract.View> viewProvider;

    public WithdrawaleRecordPresenter_Factory(MembersInjector<WithdrawaleRecordPresenter> membersInjector, Provider<UserRepository> userRepositoryProvider, Provider<WithdrawaleRecordContract.View> viewProvider) {  
        this.membersInjector = membersInjector;
        this.userRepositoryProvider = userRepositoryProvider;
        this.viewProvider = viewProvider;
    }

    @Override
    public WithdrawaleRecordPresenter get() {
        // The constructor arguments are taken from their providers first, repository before view,
        // and the members injector runs only after construction. MembersInjectors.injectMembers
        // returns the same instance it was given.
        return MembersInjectors.injectMembers(membersInjector, new WithdrawaleRecordPresenter(userRepositoryProvider.get(), viewProvider.get()));
    }

    /**
     * Equivalent to calling the constructor. The component can use it to pass a no-op injector
     * when the presenter has no injectable fields.
     */
    public static Factory<WithdrawaleRecordPresenter> create(MembersInjector<WithdrawaleRecordPresenter> membersInjector, Provider<UserRepository> userRepositoryProvider, Provider<WithdrawaleRecordContract.View> viewProvider) {
        return new WithdrawaleRecordPresenter_Factory(membersInjector, userRepositoryProvider, viewProvider);
    }
}
