/*
 * Turns MessageModule's provideMessageContractView into a Factory, so the view can be supplied
 * wherever a Provider is expected. Each get() calls the module again, and a null result is
 * rejected with a NullPointerException.
 */
package anda.travel.driver.module.main.mine.message.dagger;

import anda.travel.driver.module.main.mine.message.MessageContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MessageModule_ProvideMessageContractViewFactory
        implements Factory<MessageContract.View> {
  private final MessageModule module;

  public MessageModule_ProvideMessageContractViewFactory(MessageModule module) {
    this.module = module;
  }

  @Override
  public MessageContract.View get() {
    return Preconditions.checkNotNull(
        module.provideMessageContractView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MessageContract.View> create(MessageModule module) {
    return new MessageModule_ProvideMessageContractViewFactory(module);
  }
}
