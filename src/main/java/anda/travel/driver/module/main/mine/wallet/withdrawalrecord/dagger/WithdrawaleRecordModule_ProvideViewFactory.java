/*
 * Factory that turns the module's provideView into a provider for the component. Each get() calls
 * the module again and throws if the result is null, which happens when the module was built with
 * a null view. create() is how the component obtains it.
 */
package anda.travel.driver.module.main.mine.wallet.withdrawalrecord.dagger;

import anda.travel.driver.module.main.mine.wallet.withdrawalrecord.WithdrawaleRecordContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class WithdrawaleRecordModule_ProvideViewFactory implements Factory<WithdrawaleRecordContract.View> {
  private final WithdrawaleRecordModule module;

  public WithdrawaleRecordModule_ProvideViewFactory(WithdrawaleRecordModule module) {
    this.module = module;
  }

  @Override
  public WithdrawaleRecordContract.View get() {
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<WithdrawaleRecordContract.View> create(WithdrawaleRecordModule module) {
    return new WithdrawaleRecordModule_ProvideViewFactory(module);
  }
}
