package passwdinjection;

import app.order2.ResetPasswordPresenter;
import com.draroza.driverclient.activity.passwd.ForgetPWDNewPWDActivity;

/**
 * Members injector of ForgetPWDNewPWDActivity (Dagger's generated form): sets its presenter.
 */
public final class ForgetPwdNewPwdInjection {
  private ForgetPwdNewPwdInjection() {
  }

  public static void inject(ForgetPWDNewPWDActivity instance, ResetPasswordPresenter presenter) {
    instance.mPresenter = presenter;
  }
}
