/*
 * Returns the view.OrderDetailView held by an OrderDetailModule, throwing NullPointerException on
 * null.
 */
package app.injection;

public final class ForgetPwdNewPwdDependencyModule {
  public static view.OrderDetailView provideForgetPwdNewPwdView(OrderDetailModule viewHolder) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(viewHolder.getView());
  }
}
