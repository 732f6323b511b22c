/*
 * Hosts the order listening settings screen. It inflates a layout with a fragment container and
 * adds one OrderSettingFragment there unless a fragment was already attached, so the fragment and
 * its presenter do all of the work.
 */
package anda.travel.driver.module.order.setting;

import anda.travel.driver.R;
import anda.travel.driver.common.BaseActivity;

import android.os.Bundle;
import android.support.v4.app.Fragment;

/**
 * des:订单听单设置Activity
 */
public class OrderSettingActivity extends BaseActivity {

    OrderSettingFragment orderSettingFragment;

    @Override
    public void onAttachFragment(Fragment fragment) {
        super.onAttachFragment(fragment);
        // Fragments that the system restores during super.onCreate come through here first, so
        // onCreate sees the existing instance and does not add a second one.
        if (fragment instanceof OrderSettingFragment) {
            orderSettingFragment = (OrderSettingFragment) fragment;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_order_setting);


        if (orderSettingFragment == null) {
            addFragment(R.id.fragment_container, OrderSettingFragment.newInstance());
        }
    }

    @Override
    public int getTabBarColor() {
        return R.color.order_popup_color;
    }
}
