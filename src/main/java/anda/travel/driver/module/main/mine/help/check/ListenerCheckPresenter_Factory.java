/*
 * Creates a new ListenerCheckPresenter on each get, taking the view, the user repository and the
 * duty repository from their providers, then running the members injector over it.
 */
package anda.travel.driver.module.main.mine.help.check;

import anda.travel.driver.data.duty.DutyRepository;
import anda.travel.driver.data.user.UserRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Each provider is asked once per get call, not when the factory is made.
 */
public final class ListenerCheckPresenter_Factory implements Factory<ListenerCheckPresenter> {
    private final MembersInjector<ListenerCheckPresenter> membersInjector;

    private final Provider<ListenerCheckContract.View> viewProvider;

    private final Provider<UserRepository> userRepositoryProvider;

    private final Provider<DutyRepository> dutyRepositoryProvider;

    public ListenerCheckPresenter_Factory(MembersInjector<ListenerCheckPresenter> membersInjector, Provider<ListenerCheckContract.View> viewProvider, Provider<UserRepository> userRepositoryProvider, Provider<DutyRepository> dutyRepositoryProvider) {
        this.membersInjector = membersInjector;
        this.viewProvider = viewProvider;
        this.userRepositoryProvider = userRepositoryProvider;
        this.dutyRepositoryProvider = dutyRepositoryProvider;
    }

    @Override
    public ListenerCheckPresenter get() {
        // The argument order matches the constructor: view, user repository, duty repository.
        // Changing that constructor requires changing this call.
        return MembersInjectors.injectMembers(membersInjector, new ListenerCheckPresenter(viewProvider.get(), userRepositoryProvider.get(), dutyRepositoryProvider.get()));
    }

    /**
     * Static entry point for components; it only stores the arguments.
     */
    public static Factory<ListenerCheckPresenter> create(MembersInjector<ListenerCheckPresenter> membersInjector, Provider<ListenerCheckContract.View> viewProvider, Provider<UserRepository> userRepositoryProvider, Provider<DutyRepository> dutyRepositoryProvider) {
        return new ListenerCheckPresenter_Factory(membersInjector, viewProvider, userRepositoryProvider, dutyRepositoryProvider);
    }
}
