package activityinjection;

import app.order2.OrderFeePresenter;
import com.draroza.driverclient.activity.OrderFeeDetaillActivity;

/**
 * Members injector of OrderFeeDetaillActivity (Dagger's generated form): sets its presenter.
 */
public final class OrderFeeDetailInjection {
  private OrderFeeDetailInjection() {
  }

  public static void inject(OrderFeeDetaillActivity instance, OrderFeePresenter presenter) {
    instance.mPresenter = presenter;
  }
}
