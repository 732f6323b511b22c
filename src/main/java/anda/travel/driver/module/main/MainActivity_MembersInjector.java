/*
 * Dagger members injector for MainActivity: it holds one Provider per injected field and, in
 * injectMembers, assigns the five fields from their providers. create is the static factory, and
 * the two static inject methods set a single field each. Whether each get returns a shared or a
 * new object depends on the provider, not on this class.
 */
package anda.travel.driver.module.main;

import anda.travel.driver.api.OrderApi;
import anda.travel.driver.data.dispatch.DispatchRepository;
import anda.travel.driver.data.duty.DutyRepository;
import anda.travel.driver.data.message.MessageRepository;
import anda.travel.driver.data.user.UserRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  private final Provider<DutyRepository> dutyRepositoryProvider;
  private final Provider<MessageRepository> messageRepositoryProvider;
  private final Provider<DispatchRepository> dispatchRepositoryProvider;
  private final Provider<OrderApi> orderApiProvider;
  private final Provider<UserRepository> userRepositoryProvider;
  public MainActivity_MembersInjector(
      Provider<DutyRepository> dutyRepositoryProvider,
      Provider<MessageRepository> messageRepositoryProvider,
      Provider<DispatchRepository> dispatchRepositoryProvider,
      Provider<OrderApi> orderApiProvider,
      Provider<UserRepository> userRepositoryProvider) {
    this.dutyRepositoryProvider = dutyRepositoryProvider;
    this.messageRepositoryProvider = messageRepositoryProvider;
    this.dispatchRepositoryProvider = dispatchRepositoryProvider;
    this.orderApiProvider = orderApiProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  public static MembersInjector<MainActivity> create(
      Provider<DutyRepository> dutyRepositoryProvider,
      Provider<MessageRepository> messageRepositoryProvider,
      Provider<DispatchRepository> dispatchRepositoryProvider,
      Provider<OrderApi> orderApiProvider,
      Provider<UserRepository> userRepositoryProvider) {
    return new MainActivity_MembersInjector(
        dutyRepositoryProvider, messageRepositoryProvider, dispatchRepositoryProvider, orderApiProvider, userRepositoryProvider);
  }

  @Override
  public void injectMembers(MainActivity instance) {
    // Throws before touching any field, so a null instance never gets partly injected.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each injection calls get on every provider again, so a second injectMembers call replaces
    // all five fields.
    instance.dutyRepository = dutyRepositoryProvider.get();
    instance.messageRepository = messageRepositoryProvider.get();
    instance.dispatchRepository = dispatchRepositoryProvider.get();
    instance.orderApi = orderApiProvider.get();
    instance.userRepository = userRepositoryProvider.get();
  }

  public static void injectOrderApi(
      MainActivity instance, Provider<OrderApi> orderApiProvider) {
    instance.orderApi = orderApiProvider.get();
  }

  public static void injectUserRepository(
      MainActivity instance, Provider<UserRepository> userRepositoryProvider) {
    instance.userRepository = userRepositoryProvider.get();
  }
}
