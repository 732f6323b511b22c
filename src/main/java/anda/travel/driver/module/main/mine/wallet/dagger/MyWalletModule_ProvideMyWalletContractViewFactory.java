/*
 * Turns MyWalletModule's view-providing method into a Dagger Factory. The wallet component feeds
 * this view to the presenter factory.
 */
package anda.travel.driver.module.main.mine.wallet.dagger;

import anda.travel.driver.module.main.mine.wallet.MyWalletContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MyWalletModule_ProvideMyWalletContractViewFactory
    implements Factory<MyWalletContract.View> {
  private final MyWalletModule module;

  public MyWalletModule_ProvideMyWalletContractViewFactory(MyWalletModule module) {
    this.module = module;
  }

  @Override
  public MyWalletContract.View get() {
    // Each call asks the module again. A null view fails here with a NullPointerException instead
    // of reaching the presenter.
    return Preconditions.checkNotNull(
        module.provideMyWalletContractView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Equivalent to calling the constructor. The module is stored without a null check; a null
   * module would fail only when get() runs.
   */
  public static Factory<MyWalletContract.View> create(MyWalletModule module) {
    return new MyWalletModule_ProvideMyWalletContractViewFactory(module);
  }
}
