package activityinjection;

import app.order2.LoginPresenter2;
import com.draroza.driverclient.activity.LoginActivity;

/**
 * Members injector of LoginActivity (Dagger's generated form): sets its presenter.
 */
public final class LoginInjection {
  private LoginInjection() {
  }

  public static void inject(LoginActivity instance, LoginPresenter2 presenter) {
    instance.presenter = presenter;
  }
}
