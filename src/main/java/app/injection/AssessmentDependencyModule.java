/*
 * Returns the StatisticsView held by the module, throwing NullPointerException when getView yields
 * null.
 */
package app.injection;

public final class AssessmentDependencyModule {
  public static view.StatisticsView provideStatisticsView(AssessmentStatisticsModule viewHolder) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(viewHolder.getView());
  }
}
