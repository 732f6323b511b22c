/*
 * Fills DebugMessageFragment's messageRepository field from a Provider, either through
 * injectMembers on an injector built by create or through the static injectRepository.
 */
package anda.travel.driver.module.main.debug;

import anda.travel.driver.data.message.MessageRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DebugMessageFragment_MembersInjector implements MembersInjector<DebugMessageFragment> {
  private final Provider<MessageRepository> repositoryProvider;

  public DebugMessageFragment_MembersInjector(Provider<MessageRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<DebugMessageFragment> create(
      Provider<MessageRepository> repositoryProvider) {
    return new DebugMessageFragment_MembersInjector(repositoryProvider);
  }

  @Override
  public void injectMembers(DebugMessageFragment instance) {
    // injectMembers rejects a null fragment with NullPointerException; injectRepository has no
    // such check, so a null instance fails on the field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.messageRepository = repositoryProvider.get();
  }

  public static void injectRepository(
      DebugMessageFragment instance, Provider<MessageRepository> repositoryProvider) {
    instance.messageRepository = repositoryProvider.get();
  }
}
