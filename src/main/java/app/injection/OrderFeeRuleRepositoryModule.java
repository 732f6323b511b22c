/*
 * Returns the LoginModule's app.view.LoginView, throwing NullPointerException on null.
 */
package app.injection;

public final class OrderFeeRuleRepositoryModule {
  public static app.view.LoginView provideOrderFeeRuleView(LoginModule viewHolder) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(viewHolder.getView());
  }
}
