package passwdinjection;

import app.order2.OrderDetailPresenter;
import com.draroza.driverclient.activity.passwd.ForgetPWDIdentityCheckActivity;

/**
 * Members injector of ForgetPWDIdentityCheckActivity (Dagger's generated form): sets its presenter.
 */
public final class ForgetPwdIdentityCheckInjection {
  private ForgetPwdIdentityCheckInjection() {
  }

  public static void inject(ForgetPWDIdentityCheckActivity instance, OrderDetailPresenter presenter) {
    instance.mPresenter = presenter;
  }
}
