package activityinjection;

import app.order2.ReservationPresenter;
import com.draroza.driverclient.activity.ListeningModeSettingActivity;

/**
 * Members injector of ListeningModeSettingActivity (Dagger's generated form): sets its presenter.
 */
public final class ListeningModeSettingInjection {
  private ListeningModeSettingInjection() {
  }

  public static void inject(ListeningModeSettingActivity instance, ReservationPresenter presenter) {
    instance.mPresenter = presenter;
  }
}
