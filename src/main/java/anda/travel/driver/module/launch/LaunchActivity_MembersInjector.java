/*
 * Fills LaunchActivity's package-visible sp and userRepository fields from two providers, either
 * together through injectMembers or separately through the static helpers.
 */
package anda.travel.driver.module.launch;

import anda.travel.driver.data.user.UserRepository;
import anda.travel.utils.SP;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LaunchActivity_MembersInjector implements MembersInjector<LaunchActivity> {
    private final Provider<SP> spProvider;

    private final Provider<UserRepository> userRepositoryProvider;

    public LaunchActivity_MembersInjector(
            Provider<SP> spProvider, Provider<UserRepository> userRepositoryProvider) {
        this.spProvider = spProvider;
        this.userRepositoryProvider = userRepositoryProvider;
    }

    public static MembersInjector<LaunchActivity> create(
            Provider<SP> spProvider, Provider<UserRepository> userRepositoryProvider) {
        return new LaunchActivity_MembersInjector(spProvider, userRepositoryProvider);
    }

    @Override
    public void injectMembers(LaunchActivity instance) {
        // A null activity throws NullPointerException before either provider's get runs.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Both fields come from fresh get calls each time injection runs, so injecting the same
        // activity twice replaces them with whatever the providers return then.
        instance.sp = spProvider.get();
        instance.userRepository = userRepositoryProvider.get();
    }

    /**
     * The static helpers set one field without touching the other, and each reads its provider at
     * the moment it is called.
     */
    public static void injectSp(LaunchActivity instance, Provider<SP> spProvider) {
        instance.sp = spProvider.get();
    }

    public static void injectUserRepository(
            LaunchActivity instance, Provider<UserRepository> userRepositoryProvider) {
        instance.userRepository = userRepositoryProvider.get();
    }
}
