package activityinjection;

import com.draroza.driverclient.activity.OrderComplaintActivity;

/**
 * Members injector of OrderComplaintActivity (Dagger's generated form): sets its presenter.
 */
public final class OrderComplaintInjection {
  private OrderComplaintInjection() {
  }

  public static void inject(OrderComplaintActivity instance, app.order2.ComplaintPresenter presenter) {
    instance.mPresenter = presenter;
  }
}
