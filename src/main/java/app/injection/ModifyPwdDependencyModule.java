/*
 * Hands out ModifyPwdModule's view, and throws NullPointerException through Dagger's check if it
 * is null.
 */
package app.injection;

public final class ModifyPwdDependencyModule {
  public static app.contract.ChangePasswordView provideView(ModifyPwdModule viewHolder) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(viewHolder.getView());
  }
}
