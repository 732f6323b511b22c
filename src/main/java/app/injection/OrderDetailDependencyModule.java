package app.injection;

/**
 * Stateless; each call reads the view from the given holder again, nothing is cached.
 */
public final class OrderDetailDependencyModule {
  public static view.ReservationView provideReservationView(ListeningModeSettingModule viewHolder) {
    return i5.a.d(viewHolder.getView());
  }
}
