package app.injection;

/**
 * Stateless; each call reads the view from the given holder again, nothing is cached.
 */
public final class ListeningRepositoryModule {
  public static view.InventoryDetailView provideInventoryDetailView(InventoryDetailModule viewHolder) {
    return i5.a.d(viewHolder.getView());
  }
}
