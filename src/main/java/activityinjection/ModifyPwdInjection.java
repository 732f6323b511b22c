package activityinjection;

import app.order2.ChangePasswordPresenter;
import com.draroza.driverclient.activity.ModifyPwdActivity;

/**
 * Members injector of ModifyPwdActivity (Dagger's generated form): sets its presenter.
 */
public final class ModifyPwdInjection {
  private ModifyPwdInjection() {
  }

  public static void inject(ModifyPwdActivity instance, ChangePasswordPresenter presenter) {
    instance.presenter = presenter;
  }
}
