/*
 * Dagger module that holds the bank selection screen's view and provides it as
 * SelectBankContract.View.
 */
package anda.travel.driver.module.main.mine.wallet.selectbank.dagger;

import anda.travel.driver.module.main.mine.wallet.selectbank.SelectBankContract;

import dagger.Module;
import dagger.Provides;

/**
 * Gives the screen's view to its presenter.
 */
@Module
public class SelectBankModule {
    private final SelectBankContract.View view;

    public SelectBankModule(SelectBankContract.View view) {
        this.view = view;
    }

    /**
     * The activity given to the constructor is what the presenter receives.
     */
    @Provides
    public SelectBankContract.View provideView() {
        return view;
    }
}
