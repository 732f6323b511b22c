/*
 * Holds the code screen's view from its constructor and provides that one instance to Dagger
 * whenever CodeContract.View is requested.
 */
package anda.travel.driver.module.account.code.dagger;

import anda.travel.driver.module.account.code.CodeContract;

import dagger.Module;
import dagger.Provides;

/**
 * Gives the screen's view to its presenter.
 */
@Module
public class CodeModule {
    private final CodeContract.View view;

    public CodeModule(CodeContract.View view) {
        this.view = view;
    }

    @Provides
    public CodeContract.View provideView() {
        return view;
    }
}
