package app.injection;

/**
 * Stateless; each call reads the view from the given holder again, nothing is cached.
 */
public final class ForgetPwdNewPwdDependencyModule {
  public static view.ForgetPwdNewPwdView provideForgetPwdNewPwdView(OrderDetailModule viewHolder) {
    return i5.a.d(viewHolder.getView());
  }
}
