/*
 * Fills OrderSettingFragment's presenter field for Dagger, taking a value from the presenter
 * provider on each call. injectMembers rejects a null fragment with a NullPointerException, while
 * the static injectPresenter writes the field directly.
 */
package anda.travel.driver.module.order.setting;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OrderSettingFragment_MembersInjector implements MembersInjector<OrderSettingFragment> {
    private final Provider<OrderSettingPresenter> presenterProvider;

    public OrderSettingFragment_MembersInjector(Provider<OrderSettingPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<OrderSettingFragment> create(Provider<OrderSettingPresenter> presenterProvider) {
        return new OrderSettingFragment_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(OrderSettingFragment instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The provider is asked again on every injection, so its scope decides whether fragments
        // share a presenter.
        instance.presenter = presenterProvider.get();
    }

    public static void injectPresenter(OrderSettingFragment instance, Provider<OrderSettingPresenter> presenterProvider) {
        instance.presenter = presenterProvider.get();
    }
}
