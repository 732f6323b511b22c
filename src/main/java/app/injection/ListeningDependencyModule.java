/*
 * Returns the holder's ListeningCheckView, throwing NullPointerException when getView yields null.
 */
package app.injection;

public final class ListeningDependencyModule {
  public static contract.ListeningCheckView provideListeningView(ListeningViewHolder viewHolder) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(viewHolder.getView());
  }
}
