/*
 * Turns NoticeModule.provideView into a Provider the notice component can inject. Every get calls
 * the module again and throws if the module returns null.
 */
package anda.travel.driver.module.notice.dagger;

import anda.travel.driver.module.notice.NoticeContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Factory of Notice View
 *
 */
public final class NoticeModule_ProvideViewFactory implements Factory<NoticeContract.View> {
    private final NoticeModule module;

    public NoticeModule_ProvideViewFactory(NoticeModule module) {

        this.module = module;
    }

    @Override
    public NoticeContract.View get() {
        return Preconditions.checkNotNull(module.provideView(),
                        "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Static entry point used by DaggerNoticeComponent.initialize; the module is stored as given
     * and is not checked for null here.
     */
    public static Factory<NoticeContract.View> create(NoticeModule module) {
        return new NoticeModule_ProvideViewFactory(module);
    }
}
