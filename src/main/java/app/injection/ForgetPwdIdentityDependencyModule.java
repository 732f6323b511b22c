/*
 * Returns the holder's app.view.OrderDetailView, throwing NullPointerException when getView yields
 * null.
 */
package app.injection;

public final class ForgetPwdIdentityDependencyModule {
  public static app.view.OrderDetailView provideOrderDetailView(ForgetPwdIdentityCheckModule viewHolder) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(viewHolder.getView());
  }
}
