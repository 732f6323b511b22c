/*
 * Dagger module built with one check-screen view; each request for ListenerCheckContract.View in
 * the graph gets that reference.
 */
package anda.travel.driver.module.main.mine.help.check.dagger;

import anda.travel.driver.module.main.mine.help.check.ListenerCheckContract;

import dagger.Module;
import dagger.Provides;

/**
 * Gives the screen's view to its presenter.
 */
@Module
public class ListenerCheckModule {
    private final ListenerCheckContract.View view;

    public ListenerCheckModule(ListenerCheckContract.View view) {
        this.view = view;
    }

    /**
     * Returns the object passed to the constructor, not a copy, so presenter and activity share
     * one view.
     */
    @Provides
    public ListenerCheckContract.View provideView() {
        return view;
    }
}
