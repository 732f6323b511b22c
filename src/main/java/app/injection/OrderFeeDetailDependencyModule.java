/*
 * Returns the holder's OrderFeeDetailView, throwing NullPointerException when getView yields null.
 */
package app.injection;

public final class OrderFeeDetailDependencyModule {
  public static contract.OrderFeeDetailView provideOrderFeeDetailView(OrderFeeDetailViewHolder viewHolder) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(viewHolder.getView());
  }
}
