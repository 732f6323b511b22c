/*
 * Returns the holder's OrderCancelView, throwing NullPointerException when getView yields null.
 */
package app.injection;

public final class CancelOrderDependencyModule {
  public static contract.OrderCancelView provideOrderCancelView(OrderCancelViewHolder viewHolder) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(viewHolder.getView());
  }
}
