package app.injection;

/**
 * Stateless; each call reads the view from the given holder again, nothing is cached.
 */
public final class OrderComplaintDependencyModule {
  public static view.ComplaintView provideComplaintView(OrderComplaintModule viewHolder) {
    return i5.a.d(viewHolder.getView());
  }
}
