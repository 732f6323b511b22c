/*
 * Returns the holder's InventoryDetailView, throwing NullPointerException when getView yields
 * null.
 */
package app.injection;

public final class ListeningRepositoryModule {
  public static contract.InventoryDetailView provideInventoryDetailView(InventoryDetailViewHolder viewHolder) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(viewHolder.getView());
  }
}
