package activityinjection;

import app.order2.FareConfirmPresenter;
import com.draroza.driverclient.activity.OrderFeeConfirmActivity;

/**
 * Members injector of OrderFeeConfirmActivity (Dagger's generated form): sets its presenter.
 */
public final class OrderFeeConfirmInjection {
  private OrderFeeConfirmInjection() {
  }

  public static void inject(OrderFeeConfirmActivity instance, FareConfirmPresenter presenter) {
    instance.mPresenter = presenter;
  }
}
