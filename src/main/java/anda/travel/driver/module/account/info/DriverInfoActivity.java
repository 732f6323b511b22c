/*
 * Hosts DriverInfoFragment in fragment_container and adds a new one only when none is already
 * attached.
 */
package anda.travel.driver.module.account.info;

import anda.travel.driver.R;
import anda.travel.driver.common.BaseActivity;

import android.os.Bundle;
import android.support.v4.app.Fragment;

public class DriverInfoActivity extends BaseActivity {

    DriverInfoFragment driverInfoFragment;

    @Override
    public void onAttachFragment(Fragment fragment) {
        super.onAttachFragment(fragment);
        if (fragment instanceof DriverInfoFragment)
            driverInfoFragment = (DriverInfoFragment) fragment;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_driver_info);

        if (driverInfoFragment == null)
            addFragment(R.id.fragment_container, DriverInfoFragment.newInstance());
    }
}
