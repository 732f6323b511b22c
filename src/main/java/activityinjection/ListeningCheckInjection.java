package activityinjection;

import app.order2.ListeningCheckPresenter;
import com.draroza.driverclient.activity.ListeningCheckActivity;

/**
 * Members injector of ListeningCheckActivity (Dagger's generated form): sets its presenter.
 */
public final class ListeningCheckInjection {
  private ListeningCheckInjection() {
  }

  public static void inject(ListeningCheckActivity instance, ListeningCheckPresenter presenter) {
    instance.mPresenter = presenter;
  }
}
