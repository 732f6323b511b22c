package passwdinjection;

import app.order2.LoginPresenter;
import com.draroza.driverclient.activity.passwd.ForgetPWDCodeCheckActivity;

/**
 * Members injector of ForgetPWDCodeCheckActivity (Dagger's generated form): sets its presenter.
 */
public final class ForgetPwdCodeCheckInjection {
  private ForgetPwdCodeCheckInjection() {
  }

  public static void inject(ForgetPWDCodeCheckActivity instance, LoginPresenter presenter) {
    instance.mPresenter = presenter;
  }
}
