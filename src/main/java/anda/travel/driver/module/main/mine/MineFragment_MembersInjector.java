/*
 * Supplies a MineFragment with its presenter by asking the provider for an instance and writing it
 * straight into the fragment's presenter field, which works because both classes share this
 * package.
 */
package anda.travel.driver.module.main.mine;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MineFragment_MembersInjector implements MembersInjector<MineFragment> {
    private final Provider<MinePresenter> presenterProvider;

    public MineFragment_MembersInjector(Provider<MinePresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<MineFragment> create(Provider<MinePresenter> presenterProvider) {
        return new MineFragment_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(MineFragment instance) {
        // A null fragment is rejected before the provider is asked, so no presenter is built for
        // it.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.presenter = presenterProvider.get();
    }

    /**
     * This static form has no null check and always asks the provider for a new instance.
     */
    public static void injectPresenter(MineFragment instance, Provider<MinePresenter> presenterProvider) {
        instance.presenter = presenterProvider.get();
    }
}
