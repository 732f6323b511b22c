package activityinjection;

import app.order2.OrderListPresenter2;
import com.draroza.driverclient.activity.OrderFeeRuleActivity;

/**
 * Members injector of OrderFeeRuleActivity (Dagger's generated form): sets its presenter.
 */
public final class OrderFeeRuleInjection {
  private OrderFeeRuleInjection() {
  }

  public static void inject(OrderFeeRuleActivity instance, OrderListPresenter2 presenter) {
    instance.mPresenter = presenter;
  }
}
