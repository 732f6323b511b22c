/*
 * Turns the module's provideView() method into a Factory, so the contract view can be passed to
 * the presenter factory as a Provider.
 */
package anda.travel.driver.module.main.mine.help.check.dagger;

import anda.travel.driver.module.main.mine.help.check.ListenerCheckContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ListenerCheckModule_ProvideViewFactory implements Factory<ListenerCheckContract.View> {
    private final ListenerCheckModule module;

    public ListenerCheckModule_ProvideViewFactory(ListenerCheckModule module) {
        this.module = module;
    }

    public static Factory<ListenerCheckContract.View> create(ListenerCheckModule module) {
        return new ListenerCheckModule_ProvideViewFactory(module);
    }

    @Override
    public ListenerCheckContract.View get() {
        // Calls the module on every get(). Because the view is not marked nullable, a null result
        // throws NullPointerException here.
        return Preconditions.checkNotNull(
                module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
