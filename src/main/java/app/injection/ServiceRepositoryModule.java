/*
 * Returns the module's app.view.ForgetPwdCodeCheckView, throwing NullPointerException when getView
 * yields null.
 */
package app.injection;

public final class ServiceRepositoryModule {
  public static app.view.ForgetPwdCodeCheckView provideServiceView(ForgetPwdCodeCheckModule viewHolder) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(viewHolder.getView());
  }
}
