/*
 * Returns the holder's ComplaintView, throwing NullPointerException when getView yields null.
 */
package app.injection;

public final class OrderComplaintDependencyModule {
  public static contract.ComplaintView provideComplaintView(ComplaintViewHolder viewHolder) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(viewHolder.getView());
  }
}
