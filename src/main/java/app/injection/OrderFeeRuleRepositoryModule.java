package app.injection;

/**
 * Stateless; each call reads the view from the given holder again, nothing is cached.
 */
public final class OrderFeeRuleRepositoryModule {
  public static view.OrderFeeRuleView provideOrderFeeRuleView(LoginModule viewHolder) {
    return i5.a.d(viewHolder.getView());
  }
}
