/*
 * Builds a SettingPresenter on demand: get() pulls a view and a user repository from the two
 * providers, constructs a new presenter with them, then runs the members injector over it before
 * returning it. Nothing is cached, so each get() yields a separate presenter and queries both
 * providers again.
 */
package anda.travel.driver.module.main.mine.setting;

import anda.travel.driver.data.user.UserRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class SettingPresenter_Factory implements
        Factory<SettingPresenter> {
    private final MembersInjector<SettingPresenter> membersInjector;
    private final Provider<SettingContract.View> viewProvider;
    private final Provider<UserRepository> userRepositoryProvider;

    public SettingPresenter_Factory(
            MembersInjector<SettingPresenter> membersInjector, Provider<SettingContract.View> viewProvider, Provider<UserRepository> userRepositoryProvider) {
        this.membersInjector = membersInjector;
        this.viewProvider = viewProvider;
        this.userRepositoryProvider = userRepositoryProvider;
    }

    public static Factory<SettingPresenter> create(MembersInjector<SettingPresenter> membersInjector, Provider<SettingContract.View> viewProvider, Provider<UserRepository> userRepositoryProvider) {
        return new SettingPresenter_Factory(membersInjector, viewProvider, userRepositoryProvider);
    }

    @Override
    public SettingPresenter get() {
        // The view goes first and the repository second, matching the presenter constructor's
        // parameter order; MembersInjectors.injectMembers hands back the same instance it was
        // given.
        return MembersInjectors.injectMembers(membersInjector, new SettingPresenter(viewProvider.get(), userRepositoryProvider.get()));
    }
}
