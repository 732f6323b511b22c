package app.injection;

/**
 * Stateless; each call reads the view from the given holder again, nothing is cached.
 */
public final class ForgetPwdIdentityDependencyModule {
  public static view.OrderDetailView provideOrderDetailView(ForgetPwdIdentityCheckModule viewHolder) {
    return i5.a.d(viewHolder.getView());
  }
}
