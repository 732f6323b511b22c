/*
 * Returns the holder's ReservationView, throwing NullPointerException when getView yields null.
 */
package app.injection;

public final class OrderDetailDependencyModule {
  public static contract.ReservationView provideReservationView(ReservationViewHolder viewHolder) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(viewHolder.getView());
  }
}
