package app.injection;

/**
 * Stateless; each call reads the view from the given holder again, nothing is cached.
 */
public final class MainDependencyModule {
  public static view.InventoryView provideInventoryView(InventoryModule viewHolder) {
    return i5.a.d(viewHolder.getView());
  }
}
