package app.injection;

/**
 * Stateless; each call reads the view from the given holder again, nothing is cached.
 */
public final class ListeningDependencyModule {
  public static view.ListeningView provideListeningView(ListeningCheckModule viewHolder) {
    return i5.a.d(viewHolder.getView());
  }
}
