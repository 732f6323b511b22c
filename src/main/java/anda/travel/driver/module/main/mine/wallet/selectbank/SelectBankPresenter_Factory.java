/*
 * Builds a new SelectBankPresenter on every get. It takes fresh values from the repository and
 * view providers for the constructor, then runs the given members injector on the result.
 * DaggerSelectBankComponent creates it through create with a no-op members injector, so the
 * presenter is only constructed. Nothing is cached, so two gets give two presenters.
 */
package anda.travel.driver.module.main.mine.wallet.selectbank;

import anda.travel.driver.data.user.UserRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class SelectBankPresenter_Factory implements Factory<SelectBankPresenter> {
    private final MembersInjector<SelectBankPresenter> selectBankPresenterMembersInjector;

    private final Provider<UserRepository> userRepositoryProvider;

    private final Provider<SelectBankContract.View> viewProvider;

    public SelectBankPresenter_Factory(
            MembersInjector<SelectBankPresenter> selectBankPresenterMembersInjector,
            Provider<UserRepository> userRepositoryProvider,
            Provider<SelectBankContract.View> viewProvider) {
        this.selectBankPresenterMembersInjector = selectBankPresenterMembersInjector;
        this.userRepositoryProvider = userRepositoryProvider;
        this.viewProvider = viewProvider;
    }

    @Override
    public SelectBankPresenter get() {
        // The providers are read in constructor order, the repository first and then the view, on
        // each call.
        return MembersInjectors.injectMembers(
                selectBankPresenterMembersInjector,
                new SelectBankPresenter(userRepositoryProvider.get(), viewProvider.get()));
    }

    public static Factory<SelectBankPresenter> create(
            MembersInjector<SelectBankPresenter> selectBankPresenterMembersInjector,
            Provider<UserRepository> userRepositoryProvider,
            Provider<SelectBankContract.View> viewProvider) {
        return new SelectBankPresenter_Factory(
                selectBankPresenterMembersInjector, userRepositoryProvider, viewProvider);
    }
}
