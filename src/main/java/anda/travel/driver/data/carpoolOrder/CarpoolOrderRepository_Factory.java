/*
 * Builds CarpoolOrderRepository instances for dagger, taking one CarpoolOrderApi and one
 * CarpoolOrderApiNew from the stored providers each time get is called.
 */
package anda.travel.driver.data.carpoolOrder;

import anda.travel.driver.api.CarpoolOrderApi;
import anda.travel.driver.api.CarpoolOrderApiNew;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CarpoolOrderRepository_Factory implements Factory<CarpoolOrderRepository> {
    private final Provider<CarpoolOrderApi> carpoolOrderApiProvider;

    private final Provider<CarpoolOrderApiNew> carpoolOrderApiNewProvider;

    public CarpoolOrderRepository_Factory(Provider<CarpoolOrderApi> carpoolOrderApiProvider, Provider<CarpoolOrderApiNew> carpoolOrderApiNewProvider) {
        this.carpoolOrderApiProvider = carpoolOrderApiProvider;
        this.carpoolOrderApiNewProvider = carpoolOrderApiNewProvider;
    }

    /**
     * Static entry point equivalent to calling the constructor with the same two providers.
     */
    public static Factory<CarpoolOrderRepository> create(Provider<CarpoolOrderApi> carpoolOrderApiProvider, Provider<CarpoolOrderApiNew> carpoolOrderApiNewProvider) {
        return new CarpoolOrderRepository_Factory(carpoolOrderApiProvider, carpoolOrderApiNewProvider);
    }

    @Override
    public CarpoolOrderRepository get() {
        // get caches nothing itself, so each call constructs a new repository with its own empty
        // order map.
        return new CarpoolOrderRepository(carpoolOrderApiProvider.get(),carpoolOrderApiNewProvider.get());
    }
}
