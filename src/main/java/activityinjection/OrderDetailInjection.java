package activityinjection;

import app.order2.OrderCancelWatcher;
import com.draroza.driverclient.activity.OrderDetailActivity;

/**
 * Members injector of OrderDetailActivity (Dagger's generated form): sets its presenter.
 */
public final class OrderDetailInjection {
  private OrderDetailInjection() {
  }

  public static void inject(OrderDetailActivity instance, OrderCancelWatcher presenter) {
    instance.mPresenter = presenter;
  }
}
