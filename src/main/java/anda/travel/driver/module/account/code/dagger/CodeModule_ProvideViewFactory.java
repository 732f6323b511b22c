/*
 * Adapts CodeModule.provideView into a Dagger Factory, so the component can supply the
 * CodeContract.View wherever a presenter needs one.
 */
package anda.travel.driver.module.account.code.dagger;

import anda.travel.driver.module.account.code.CodeContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CodeModule_ProvideViewFactory implements Factory<CodeContract.View> {
  private final CodeModule module;

  public CodeModule_ProvideViewFactory(CodeModule module) {
    this.module = module;
  }

  /**
   * Asks the module again on every call, and rejects a null view at once with a
   * NullPointerException carrying the message below.
   */
  @Override
  public CodeContract.View get() {
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CodeContract.View> create(CodeModule module) {
    return new CodeModule_ProvideViewFactory(module);
  }
}
