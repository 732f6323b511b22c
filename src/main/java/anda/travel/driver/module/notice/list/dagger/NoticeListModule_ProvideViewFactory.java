/*
 * Turns NoticeListModule.provideView into a Provider the list component can inject. Every get asks
 * the module again and throws if the result is null.
 */
package anda.travel.driver.module.notice.list.dagger;

import anda.travel.driver.module.notice.list.NoticeListContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Factory of Notice View
 *
 */
public final class NoticeListModule_ProvideViewFactory implements Factory<NoticeListContract.View> {
    private final NoticeListModule module;

    public NoticeListModule_ProvideViewFactory(NoticeListModule module) {

        this.module = module;
    }

    @Override
    public NoticeListContract.View get() {
        return Preconditions.checkNotNull(module.provideView(),
                        "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Called from DaggerNoticeListComponent.initialize; the module is kept as given, without a
     * null check.
     */
    public static Factory<NoticeListContract.View> create(NoticeListModule module) {
        return new NoticeListModule_ProvideViewFactory(module);
    }
}
