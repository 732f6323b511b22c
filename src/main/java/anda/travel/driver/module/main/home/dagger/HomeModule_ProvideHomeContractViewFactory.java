/*
 * Wraps HomeModule.provideHomeContractView as a Dagger Factory, so the component can supply the
 * home view to HomePresenter_Factory.
 */
package anda.travel.driver.module.main.home.dagger;

import anda.travel.driver.module.main.home.HomeContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HomeModule_ProvideHomeContractViewFactory implements Factory<HomeContract.View> {
    private final HomeModule module;

    public HomeModule_ProvideHomeContractViewFactory(HomeModule module) {
        this.module = module;
    }

    public static Factory<HomeContract.View> create(HomeModule module) {
        return new HomeModule_ProvideHomeContractViewFactory(module);
    }

    @Override
    public HomeContract.View get() {
        // The module is asked again on every call; a null view causes a NullPointerException with
        // this message.
        return Preconditions.checkNotNull(module.provideHomeContractView(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
