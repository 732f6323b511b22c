package app.injection;

/**
 * Stateless; each call reads the view from the given holder again, nothing is cached.
 */
public final class ServiceRepositoryModule {
  public static view.ServiceView provideServiceView(ForgetPwdCodeCheckModule viewHolder) {
    return i5.a.d(viewHolder.getView());
  }
}
