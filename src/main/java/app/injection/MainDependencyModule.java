/*
 * Returns the holder's InventoryView, throwing NullPointerException when getView yields null.
 */
package app.injection;

public final class MainDependencyModule {
  public static contract.InventoryView provideInventoryView(InventoryViewHolder viewHolder) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(viewHolder.getView());
  }
}
