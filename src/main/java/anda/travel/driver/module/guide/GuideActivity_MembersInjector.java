/*
 * Fills GuideActivity's package-visible sp and userRepository fields from two providers, either
 * both at once through injectMembers or one at a time through the static helpers.
 */
package anda.travel.driver.module.guide;

import anda.travel.driver.data.user.UserRepository;
import anda.travel.utils.SP;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GuideActivity_MembersInjector implements MembersInjector<GuideActivity> {
    private final Provider<SP> spProvider;

    private final Provider<UserRepository> userRepositoryProvider;

    public GuideActivity_MembersInjector(
            Provider<SP> spProvider, Provider<UserRepository> userRepositoryProvider) {
        this.spProvider = spProvider;
        this.userRepositoryProvider = userRepositoryProvider;
    }

    public static MembersInjector<GuideActivity> create(
            Provider<SP> spProvider, Provider<UserRepository> userRepositoryProvider) {
        return new GuideActivity_MembersInjector(spProvider, userRepositoryProvider);
    }

    @Override
    public void injectMembers(GuideActivity instance) {
        // A null activity is rejected before either provider's get is called, so no dependency is
        // fetched for a target that cannot take it.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Each get is called at injection time, so the activity holds whatever the provider
        // returns then; injecting again replaces both fields.
        instance.sp = spProvider.get();
        instance.userRepository = userRepositoryProvider.get();
    }

    /**
     * The static helpers set a single field from their provider at call time, leaving the other
     * field as it was.
     */
    public static void injectSp(GuideActivity instance, Provider<SP> spProvider) {
        instance.sp = spProvider.get();
    }

    public static void injectUserRepository(
            GuideActivity instance, Provider<UserRepository> userRepositoryProvider) {
        instance.userRepository = userRepositoryProvider.get();
    }
}
