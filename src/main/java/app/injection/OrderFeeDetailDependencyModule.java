package app.injection;

/**
 * Stateless; each call reads the view from the given holder again, nothing is cached.
 */
public final class OrderFeeDetailDependencyModule {
  public static view.OrderFeeDetailView provideOrderFeeDetailView(OrderFeeDetailModule viewHolder) {
    return i5.a.d(viewHolder.getView());
  }
}
