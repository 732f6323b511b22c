/*
 * Shows the login screen and handles leaving the app from it. On create, it inflates the layout
 * and adds a LoginFragment into the fragment container, unless a LoginFragment was already
 * re-attached. A first back press only shows a notice. A second press within one second stops the
 * socket service and closes the activity.
 */
package anda.travel.driver.module.login;

import anda.travel.driver.R;
import anda.travel.driver.common.BaseActivity;
import anda.travel.driver.socket.SocketService;
import anda.travel.utils.ToastUtil;

import android.os.Bundle;
import android.support.v4.app.Fragment;

public class LoginActivity extends BaseActivity {

    LoginFragment loginFragment;

    @Override
    public void onAttachFragment(Fragment fragment) {
        super.onAttachFragment(fragment);
        // Fragments restored from saved state attach during super.onCreate, before the null check
        // below. Capturing the fragment here stops onCreate from stacking a second LoginFragment.
        if (fragment instanceof LoginFragment) {
            loginFragment = (LoginFragment) fragment;
        }
    }

    @Override
    public void onBackPressed() {
        //连按双击退出应用
        if (Math.abs(System.currentTimeMillis() - lastBackPressTime) > 1000) {
            lastBackPressTime = System.currentTimeMillis();
            ToastUtil.getInstance().showToast(R.string.back_press_notice);
        } else {
            SocketService.getInstance().stopSelf();
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        if (loginFragment == null) {
            loginFragment = LoginFragment.newInstance();
            addFragment(R.id.fragment_container, loginFragment);
        }
    }

    /**
     * Starts at 0, so the very first press is always far more than 1000 ms away and only shows the
     * notice.
     */
    private long lastBackPressTime;

    @Override
    public int getTabBarColor() {
        return android.R.color.transparent;
    }

    @Override
    protected boolean isActivityManaged() {
        return false;
    }
}
