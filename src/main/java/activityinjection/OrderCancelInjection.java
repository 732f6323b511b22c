package activityinjection;

import com.draroza.driverclient.activity.OrderCancleActivity;

/**
 * Members injector of OrderCancleActivity (Dagger's generated form): sets its presenter.
 */
public final class OrderCancelInjection {
  private OrderCancelInjection() {
  }

  public static void inject(OrderCancleActivity instance, app.order2.OrderListPresenter presenter) {
    instance.mPresenter = presenter;
  }
}
