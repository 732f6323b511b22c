package maininjection;

import app.order2.OrderSocketPresenter;
import com.draroza.driverclient.MainActivity;

/**
 * Members injector of MainActivity (Dagger's generated form): sets its socket presenter.
 */
public final class MainInjection {
  private MainInjection() {
  }

  public static void inject(MainActivity instance, OrderSocketPresenter presenter) {
    instance.presenter = presenter;
  }
}
