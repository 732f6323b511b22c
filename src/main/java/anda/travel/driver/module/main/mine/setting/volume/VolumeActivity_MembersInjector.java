/*
 * Sets the presenter field of a VolumeActivity from a provider, via injectMembers with a null
 * check or via the static helper without one.
 */
package anda.travel.driver.module.main.mine.setting.volume;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VolumeActivity_MembersInjector implements
        MembersInjector<VolumeActivity> {
    private final Provider<VolumePresenter> presenterProvider;

    public VolumeActivity_MembersInjector(Provider<VolumePresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<VolumeActivity> create(Provider<VolumePresenter> presenterProvider) {
        return new VolumeActivity_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(VolumeActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The provider is asked again on every call, so whether the activity gets a new presenter
        // depends on the provider supplied.
        instance.presenter = presenterProvider.get();
    }

    public static void injectPresenter(VolumeActivity instance, Provider<VolumePresenter> presenterProvider) {
        instance.presenter = presenterProvider.get();
    }
}
