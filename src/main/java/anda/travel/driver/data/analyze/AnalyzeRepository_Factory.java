/*
 * Dagger factory that builds an AnalyzeRepository from a DriverApi provider and an SP provider.
 * Each get() call creates a new repository from the values the providers return at that moment;
 * create() wraps the two providers in a factory.
 */
package anda.travel.driver.data.analyze;

import anda.travel.driver.api.DriverApi;
import anda.travel.utils.SP;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AnalyzeRepository_Factory implements Factory<AnalyzeRepository> {
private final Provider<DriverApi> driverApiProvider;

private final Provider<SP> spProvider;

public AnalyzeRepository_Factory(Provider<DriverApi> driverApiProvider, Provider<SP> spProvider) {
this.driverApiProvider = driverApiProvider;
this.spProvider = spProvider;
}

@Override
public AnalyzeRepository get() {
// The providers are read at each call, not when the factory is built.
return new AnalyzeRepository(driverApiProvider.get(), spProvider.get());
}

public static Factory<AnalyzeRepository> create(Provider<DriverApi> driverApiProvider, Provider<SP> spProvider) {
return new AnalyzeRepository_Factory(driverApiProvider, spProvider);
}
}
