/*
 * Dagger members injector that sets SingleRouteCalculateActivity's dispatchRepository field from a
 * provider, calling the provider's get() once per injection.
 */
package anda.travel.driver.module.amap.navi;

import anda.travel.driver.data.dispatch.DispatchRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SingleRouteCalculateActivity_MembersInjector implements MembersInjector<SingleRouteCalculateActivity> {
    private final Provider<DispatchRepository> dispatchRepositoryProvider;

    public SingleRouteCalculateActivity_MembersInjector(Provider<DispatchRepository> dispatchRepositoryProvider) {
        this.dispatchRepositoryProvider = dispatchRepositoryProvider;
    }

    public static MembersInjector<SingleRouteCalculateActivity> create(Provider<DispatchRepository> dispatchRepositoryProvider) {
        return new SingleRouteCalculateActivity_MembersInjector(dispatchRepositoryProvider);
    }

    @Override
    public void injectMembers(SingleRouteCalculateActivity instance) {
        // The instance method rejects null explicitly before writing the field.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.dispatchRepository = dispatchRepositoryProvider.get();
    }

    /**
     * Static variant for callers that hold the provider directly; it skips the null check, so a
     * null instance fails on the field write.
     */
    public static void injectMembers(SingleRouteCalculateActivity instance, Provider<DispatchRepository> dispatchRepositoryProvider) {
        instance.dispatchRepository = dispatchRepositoryProvider.get();
    }
}
