/*
 * Returns the holder's FareConfirmView, throwing NullPointerException when getView yields null.
 */
package app.injection;

public final class OrderFeeConfirmDependencyModule {
  public static contract.FareConfirmView provideFareConfirmView(FareConfirmViewHolder viewHolder) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(viewHolder.getView());
  }
}
