/*
 * Builds PwdModifyPresenter from a user-repository provider and a view provider, then runs the
 * given members injector on the new instance.
 */
package anda.travel.driver.module.account.modify;

import anda.travel.driver.data.user.UserRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class PwdModifyPresenter_Factory implements Factory<PwdModifyPresenter> {

    /**
     * Applied by get() after construction; a noOp injector leaves the presenter as the constructor
     * made it.
     */
    private final MembersInjector<PwdModifyPresenter> membersInjector;
    private final Provider<UserRepository> userRepositoryProvider;

    private final Provider<PwdModifyContract.View> viewProvider;

    public PwdModifyPresenter_Factory(MembersInjector<PwdModifyPresenter> membersInjector, Provider<UserRepository> userRepositoryProvider, Provider<PwdModifyContract.View> viewProvider) {
        this.membersInjector = membersInjector;
        this.userRepositoryProvider = userRepositoryProvider;
        this.viewProvider = viewProvider;
    }

    public static Factory<PwdModifyPresenter> create(MembersInjector<PwdModifyPresenter> membersInjector, Provider<UserRepository> userRepositoryProvider, Provider<PwdModifyContract.View> viewProvider) {
        return new PwdModifyPresenter_Factory(membersInjector, userRepositoryProvider, viewProvider);
    }

    @Override
    public PwdModifyPresenter get() {
        // Each get() calls both providers and constructs a new presenter. The repository goes
        // first and the view second, the reverse of DriverInfoPresenter's order, so the arguments
        // must follow PwdModifyPresenter's own signature.
        return MembersInjectors.injectMembers(this.membersInjector, new PwdModifyPresenter(this.userRepositoryProvider.get(), this.viewProvider.get()));
    }
}
