/*
 * Creates OrderSettingPresenter for Dagger. Each get call builds a new presenter from the
 * DutyRepository, UserRepository and View providers, then runs the presenter's members injector
 * over it. create only wraps its four arguments in a new factory.
 */
package anda.travel.driver.module.order.setting;

import anda.travel.driver.data.duty.DutyRepository;
import anda.travel.driver.data.user.UserRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class OrderSettingPresenter_Factory implements Factory<OrderSettingPresenter> {
    /**
     * Runs after construction, so any field injection on the presenter or its base classes happens
     * once the constructor has set the repositories and the view.
     */
    private final MembersInjector<OrderSettingPresenter> orderSettingPresenterMembersInjector;

    private final Provider<DutyRepository>             dutyRepositoryProvider;
    private final Provider<UserRepository>             userRepositoryProvider;
    private final Provider<OrderSettingContract.View> viewProvider;

    public OrderSettingPresenter_Factory(
            MembersInjector<OrderSettingPresenter> orderSettingPresenterMembersInjector,
            Provider<DutyRepository> dutyRepositoryProvider,
            Provider<UserRepository> userRepositoryProvider,
            Provider<OrderSettingContract.View> viewProvider) {
        this.orderSettingPresenterMembersInjector = orderSettingPresenterMembersInjector;
        this.dutyRepositoryProvider = dutyRepositoryProvider;
        this.userRepositoryProvider = userRepositoryProvider;
        this.viewProvider = viewProvider;
    }

    @Override
    public OrderSettingPresenter get() {
        // Every call constructs a new presenter. The providers decide whether the repositories and
        // the view are shared between presenters.
        return MembersInjectors.injectMembers(
                orderSettingPresenterMembersInjector,
                new OrderSettingPresenter(
                        dutyRepositoryProvider.get(), userRepositoryProvider.get(), viewProvider.get()));
    }

    public static Factory<OrderSettingPresenter> create(
            MembersInjector<OrderSettingPresenter> orderSettingPresenterMembersInjector,
            Provider<DutyRepository> dutyRepositoryProvider,
            Provider<UserRepository> userRepositoryProvider,
            Provider<OrderSettingContract.View> viewProvider) {
        return new OrderSettingPresenter_Factory(
                orderSettingPresenterMembersInjector, dutyRepositoryProvider, userRepositoryProvider, viewProvider);
    }
}
