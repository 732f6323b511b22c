/*
 * Assigns SocketService's seven injected fields from their providers. create builds the injector
 * from the providers, and injectMembers fills a given service. SocketService.onCreate runs the
 * injection before it first reads userRepository and sp, so the fields are set before the location
 * helper and the login check use them.
 */
package anda.travel.driver.socket;

import anda.travel.driver.data.analyze.AnalyzeRepository;
import anda.travel.driver.data.dispatch.DispatchRepository;
import anda.travel.driver.data.duty.DutyRepository;
import anda.travel.driver.data.message.MessageRepository;
import anda.travel.driver.data.offline.OfflineRepository;
import anda.travel.driver.data.user.UserRepository;
import anda.travel.utils.SP;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills SocketService's injected fields (Dagger style).
 */
public final class SocketService_MembersInjector implements MembersInjector<SocketService> {
  /**
   * One provider for each injected field of SocketService, in the same order as the fields are
   * assigned below.
   */
  private final Provider<UserRepository> userRepositoryProvider;
  private final Provider<DutyRepository> dutyRepositoryProvider;
  private final Provider<MessageRepository> messageRepositoryProvider;
  private final Provider<DispatchRepository> dispatchRepositoryProvider;
  private final Provider<OfflineRepository> offlineRepositoryProvider;
  private final Provider<AnalyzeRepository> analyzeRepositoryProvider;
  private final Provider<SP> spProvider;

  /**
   * The constructor arguments must follow this order. Passing two providers of the same type in
   * swapped positions would compile but wire the wrong objects.
   */
  public SocketService_MembersInjector(Provider<UserRepository> userRepositoryProvider,
      Provider<DutyRepository> dutyRepositoryProvider, Provider<MessageRepository> messageRepositoryProvider,
      Provider<DispatchRepository> dispatchRepositoryProvider, Provider<OfflineRepository> offlineRepositoryProvider,
      Provider<AnalyzeRepository> analyzeRepositoryProvider, Provider<SP> spProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.dutyRepositoryProvider = dutyRepositoryProvider;
    this.messageRepositoryProvider = messageRepositoryProvider;
    this.dispatchRepositoryProvider = dispatchRepositoryProvider;
    this.offlineRepositoryProvider = offlineRepositoryProvider;
    this.analyzeRepositoryProvider = analyzeRepositoryProvider;
    this.spProvider = spProvider;
  }

  /**
   * Static factory with the same parameter order as the constructor, used where the injector is
   * built.
   */
  public static MembersInjector<SocketService> create(Provider<UserRepository> userRepositoryProvider,
      Provider<DutyRepository> dutyRepositoryProvider, Provider<MessageRepository> messageRepositoryProvider,
      Provider<DispatchRepository> dispatchRepositoryProvider, Provider<OfflineRepository> offlineRepositoryProvider,
      Provider<AnalyzeRepository> analyzeRepositoryProvider, Provider<SP> spProvider) {
    return new SocketService_MembersInjector(userRepositoryProvider, dutyRepositoryProvider,
        messageRepositoryProvider, dispatchRepositoryProvider, offlineRepositoryProvider,
        analyzeRepositoryProvider, spProvider);
  }

  @Override
  public void injectMembers(SocketService instance) {
    // Fails early with a clear message instead of a later failure on the first field assignment.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // get is called once for each field at each injection. Whether two services share one
    // repository depends on how the providers are scoped. The fields are package-private in
    // SocketService, which is what lets this class in the same package assign them.
    instance.userRepository = userRepositoryProvider.get();
    instance.dutyRepository = dutyRepositoryProvider.get();
    instance.messageRepository = messageRepositoryProvider.get();
    instance.dispatchRepository = dispatchRepositoryProvider.get();
    instance.offlineRepository = offlineRepositoryProvider.get();
    instance.analyzeRepository = analyzeRepositoryProvider.get();
    instance.sp = spProvider.get();
  }
}
