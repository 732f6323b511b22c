/*
 * Returns the FeeRuleModule's view after passing it through i5.a.d.
 */
package app.injection;

public final class OrderFeeRuleRepositoryModule2 {
  public static view.OrderFeeRuleView2 provideOrderFeeRuleView2(FeeRuleModule viewHolder) {
    return i5.a.d(viewHolder.getView());
  }
}
