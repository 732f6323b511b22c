/*
 * Fills a PriceCheckActivity's mPresenter field from a PriceCheckPresenter provider, making one
 * get() call per injection.
 */
package anda.travel.driver.module.order.price;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PriceCheckActivity_MembersInjector implements MembersInjector<PriceCheckActivity> {
    private final Provider<PriceCheckPresenter> presenterProvider;

    public PriceCheckActivity_MembersInjector(Provider<PriceCheckPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<PriceCheckActivity> create(Provider<PriceCheckPresenter> presenterProvider) {
        return new PriceCheckActivity_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(PriceCheckActivity instance) {
        // The null check runs before the provider is asked, so a null activity never triggers a
        // presenter lookup.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.mPresenter = presenterProvider.get();
    }

    /**
     * Unlike injectMembers, this static form does no null check, so a null instance fails with a
     * plain NullPointerException on the field write.
     */
    public static void injectPresenter(PriceCheckActivity instance, Provider<PriceCheckPresenter> presenterProvider) {
        instance.mPresenter = presenterProvider.get();
    }
}
