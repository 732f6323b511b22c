/*
 * Fills the userRepository field of a SystemVolumeRceiver from a provider; the instance method and
 * the static helper perform the same single assignment, the former after a null check.
 */
package anda.travel.driver.module.main.mine.setting.volume;

import anda.travel.driver.data.user.UserRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SystemVolumeRceiver_MembersInjector implements
        MembersInjector<SystemVolumeRceiver> {
    private final Provider<UserRepository> userRepositoryProvider;

    public SystemVolumeRceiver_MembersInjector(Provider<UserRepository> userRepositoryProvider) {
        this.userRepositoryProvider = userRepositoryProvider;
    }

    public static MembersInjector<SystemVolumeRceiver> create(Provider<UserRepository> userRepositoryProvider) {
        return new SystemVolumeRceiver_MembersInjector(userRepositoryProvider);
    }

    @Override
    public void injectMembers(SystemVolumeRceiver instance) {
        // Rejects a null receiver with an explicit message before touching any field.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.userRepository = userRepositoryProvider.get();
    }

    /**
     * Without a null check, a null instance fails with a plain NullPointerException on the
     * assignment.
     */
    public static void injectUserRepository(SystemVolumeRceiver instance, Provider<UserRepository> userRepositoryProvider) {
        instance.userRepository = userRepositoryProvider.get();
    }
}
