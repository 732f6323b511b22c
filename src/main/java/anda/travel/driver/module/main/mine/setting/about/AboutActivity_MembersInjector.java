/*
 * Sets the userRepository field of an AboutActivity from a provider; injectMembers is the usual
 * entry point, and the static helper performs the same single assignment.
 */
package anda.travel.driver.module.main.mine.setting.about;

import anda.travel.driver.data.user.UserRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AboutActivity_MembersInjector implements
        MembersInjector<AboutActivity> {
    private final Provider<UserRepository> userRepositoryProvider;

    public AboutActivity_MembersInjector(Provider<UserRepository> userRepositoryProvider) {
        this.userRepositoryProvider = userRepositoryProvider;
    }

    public static MembersInjector<AboutActivity> create(Provider<UserRepository> userRepositoryProvider) {
        return new AboutActivity_MembersInjector(userRepositoryProvider);
    }

    @Override
    public void injectMembers(AboutActivity instance) {
        // A null activity is rejected up front with an explicit message instead of failing on the
        // field write.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.userRepository = userRepositoryProvider.get();
    }

    /**
     * Has no null check, so a null instance fails with a plain NullPointerException at the
     * assignment.
     */
    public static void injectUserRepository(AboutActivity instance, Provider<UserRepository> userRepositoryProvider) {
        instance.userRepository = userRepositoryProvider.get();
    }
}
