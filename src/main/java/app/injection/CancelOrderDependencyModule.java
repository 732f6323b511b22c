package app.injection;

/**
 * Stateless; each call reads the view from the given holder again, nothing is cached.
 */
public final class CancelOrderDependencyModule {
  public static view.OrderCancelView provideOrderCancelView(OrderCancelModule viewHolder) {
    return i5.a.d(viewHolder.getView());
  }
}
