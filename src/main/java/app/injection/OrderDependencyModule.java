/*
 * Returns the EvaluationModule's view after passing it through i5.a.d.
 */
package app.injection;

public final class OrderDependencyModule {
  public static view.EvaluationView provideEvaluationView(EvaluationModule viewHolder) {
    return i5.a.d(viewHolder.getView());
  }
}
