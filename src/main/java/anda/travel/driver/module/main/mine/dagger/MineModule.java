/*
 * Stores the view given at construction and hands back that same object from its one @Provides
 * method, without checking it for null.
 */
package anda.travel.driver.module.main.mine.dagger;

import anda.travel.driver.module.main.mine.MineContract;

import dagger.Module;
import dagger.Provides;

/**
 * Gives the mine page's view to its presenter.
 */
@Module
public class MineModule {
    private final MineContract.View view;

    public MineModule(MineContract.View view) {
        this.view = view;
    }

    @Provides
    public MineContract.View provideMineContractView() {
        return view;
    }
}
