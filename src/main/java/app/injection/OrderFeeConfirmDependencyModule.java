package app.injection;

/**
 * Stateless; each call reads the view from the given holder again, nothing is cached.
 */
public final class OrderFeeConfirmDependencyModule {
  public static view.FareConfirmView provideFareConfirmView(OrderFeeConfirmModule viewHolder) {
    return i5.a.d(viewHolder.getView());
  }
}
