/*
 * Returns the app.view.ForgetPwdNewPwdView held by a ForgetPwdNewPwdModule, throwing
 * NullPointerException on null.
 */
package app.injection;

public final class ListeningModeDependencyModule {
  public static app.view.ForgetPwdNewPwdView provideListeningModeView(ForgetPwdNewPwdModule viewHolder) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(viewHolder.getView());
  }
}
