package app.injection;

/**
 * Stateless; each call reads the view from the given holder again, nothing is cached.
 */
public final class ListeningModeDependencyModule {
  public static view.ListeningModeView provideListeningModeView(ForgetPwdNewPwdModule viewHolder) {
    return i5.a.d(viewHolder.getView());
  }
}
