/*
 * Returns the holder's CarInspectionView, throwing NullPointerException when getView yields null.
 */
package app.injection;

public final class OrderRepositoryModule {
  public static contract.CarInspectionView provideCarInspectionView(CarInspectionViewHolder viewHolder) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(viewHolder.getView());
  }
}
