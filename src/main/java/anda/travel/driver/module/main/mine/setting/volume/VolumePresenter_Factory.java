/*
 * Creates a VolumePresenter each time get() is called, pulling a repository and a view from its
 * providers, then running the members injector on the new instance before returning it. No
 * instance is cached.
 */
package anda.travel.driver.module.main.mine.setting.volume;

import anda.travel.driver.data.user.UserRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class VolumePresenter_Factory implements
        Factory<VolumePresenter> {
    private final MembersInjector<VolumePresenter> membersInjector;
    private final Provider<UserRepository> userRepositoryProvider;
    private final Provider<VolumeContract.View> viewProvider;

    public VolumePresenter_Factory(
            MembersInjector<VolumePresenter> membersInjector, Provider<UserRepository> userRepositoryProvider, Provider<VolumeContract.View> viewProvider) {
        this.membersInjector = membersInjector;
        this.userRepositoryProvider = userRepositoryProvider;
        this.viewProvider = viewProvider;
    }

    public static Factory<VolumePresenter> create(MembersInjector<VolumePresenter> membersInjector, Provider<UserRepository> userRepositoryProvider, Provider<VolumeContract.View> viewProvider) {
        return new VolumePresenter_Factory(membersInjector, userRepositoryProvider, viewProvider);
    }

    @Override
    public VolumePresenter get() {
        // The repository comes first here, unlike in SettingPresenter_Factory, because
        // VolumePresenter's constructor takes the repository before the view.
        return MembersInjectors.injectMembers(membersInjector, new VolumePresenter(userRepositoryProvider.get(), viewProvider.get()));
    }
}
