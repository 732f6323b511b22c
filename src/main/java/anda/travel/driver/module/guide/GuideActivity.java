/*
 * Shows the guide screen. onCreate binds the views and then injects the user repository and
 * preferences from the app graph. logActivityInfo is the exit path: it records the guide as seen
 * and leaves.
 */
package anda.travel.driver.module.guide;

import anda.travel.driver.R;
import anda.travel.driver.common.Application;
import anda.travel.driver.common.BaseActivity;
import anda.travel.driver.data.user.UserRepository;
import anda.travel.driver.module.login.LoginActivity;
import anda.travel.driver.module.main.MainActivity;
import anda.travel.utils.SP;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import javax.inject.Inject;

public class GuideActivity extends BaseActivity {

    @Inject
    UserRepository userRepository;
    @Inject
    SP sp;

    @BindView(R.id.view_pager)
    ViewPager mViewPager;

    int[] pageIds;

    /**
     * Stores IS_NOT_FIRST as true before routing, then opens MainActivity when logged in and
     * LoginActivity otherwise. finish removes the guide, so Back does not return to it.
     */
    public void logActivityInfo() {
        sp.put("IS_NOT_FIRST", true);
        Intent intent = new Intent(
                this,
                userRepository.isLogin() ? MainActivity.class : LoginActivity.class);
        startActivity(intent);
        finish();
    }


    @Override
    public int getTabBarColor(){
        return R.color.white;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guide);
        ButterKnife.bind(this);
        // Injection runs after setContentView and binding, so sp and userRepository are null until
        // this line and logActivityInfo depends on it having run.
        Application.getAppComponent().inject(this);

    }
}
