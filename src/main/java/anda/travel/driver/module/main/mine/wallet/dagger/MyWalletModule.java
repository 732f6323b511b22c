/*
 * Dagger module carrying the wallet screen's view into the graph as MyWalletContract.View.
 */
package anda.travel.driver.module.main.mine.wallet.dagger;

import anda.travel.driver.module.main.mine.wallet.MyWalletContract;

import dagger.Module;
import dagger.Provides;

/**
 * Gives the screen's view to its presenter.
 */
@Module
public class MyWalletModule {
    private final MyWalletContract.View view;

    public MyWalletModule(MyWalletContract.View view) {
        this.view = view;
    }

    /**
     * Hands back the constructor argument itself, not a copy.
     */
    @Provides
    public MyWalletContract.View provideMyWalletContractView() {
        return view;
    }
}
