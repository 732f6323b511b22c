package activityinjection;

import app.order2.OrderListPresenter;
import com.draroza.driverclient.activity.OrderCancleActivity;

/**
 * Members injector of OrderCancleActivity (Dagger's generated form): sets its presenter.
 */
public final class OrderCancelInjection {
  private OrderCancelInjection() {
  }

  public static void inject(OrderCancleActivity instance, OrderListPresenter presenter) {
    instance.mPresenter = presenter;
  }
}
