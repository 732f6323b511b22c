package app.injection;

/**
 * Stateless; each call reads the view from the given holder again, nothing is cached.
 */
public final class OrderFeeRuleDependencyModule {
  public static view.OrderListView provideOrderListView(OrderFeeRuleModule viewHolder) {
    return i5.a.d(viewHolder.getView());
  }
}
