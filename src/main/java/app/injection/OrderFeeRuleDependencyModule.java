/*
 * Returns the holder's OrderListView, throwing NullPointerException when getView yields null.
 */
package app.injection;

public final class OrderFeeRuleDependencyModule {
  public static contract.OrderListView provideOrderListView(OrderListViewHolder viewHolder) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(viewHolder.getView());
  }
}
