package app.injection;

/**
 * Stateless; each call reads the view from the given holder again, nothing is cached.
 */
public final class OrderRepositoryModule {
  public static view.CarInspectionView provideCarInspectionView(CarInspectionModule viewHolder) {
    return i5.a.d(viewHolder.getView());
  }
}
