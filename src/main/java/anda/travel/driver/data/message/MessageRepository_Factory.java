/*
 * Builds MessageRepository instances for the dependency injector, passing in the UserRepository
 * obtained from the held provider.
 */
package anda.travel.driver.data.message;

import anda.travel.driver.data.user.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MessageRepository_Factory implements Factory<MessageRepository> {
  private final Provider<UserRepository> userRepositoryProvider;

  public MessageRepository_Factory(Provider<UserRepository> userRepositoryProvider) {  
    this.userRepositoryProvider = userRepositoryProvider;
  }

  /**
   * Returns a fresh MessageRepository on every call, fetching its UserRepository from the provider
   * at that moment rather than when the factory was built.
   */
  @Override
  public MessageRepository get() {  
    return new MessageRepository(userRepositoryProvider.get());
  }

  public static Factory<MessageRepository> create(Provider<UserRepository> userRepositoryProvider) {  
    return new MessageRepository_Factory(userRepositoryProvider);
  }
}
