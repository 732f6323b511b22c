/*
 * Turns the provideView method of SelectBankModule into a Factory for the SelectBankContract.View
 * that the presenter needs, and each get calls the module again.
 */
package anda.travel.driver.module.main.mine.wallet.selectbank.dagger;

import anda.travel.driver.module.main.mine.wallet.selectbank.SelectBankContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SelectBankModule_ProvideViewFactory implements Factory<SelectBankContract.View> {
    private final SelectBankModule module;

    public SelectBankModule_ProvideViewFactory(SelectBankModule module) {
        this.module = module;
    }

    /**
     * A null view from the module throws a NullPointerException with this message instead of being
     * injected.
     */
    @Override
    public SelectBankContract.View get() {
        return Preconditions.checkNotNull(
                module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<SelectBankContract.View> create(SelectBankModule module) {
        return new SelectBankModule_ProvideViewFactory(module);
    }
}
