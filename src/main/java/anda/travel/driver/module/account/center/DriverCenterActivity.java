/*
 * Shows the driver center by placing a DriverCenterFragment in the fragment container, and keeps a
 * reference to that fragment as it attaches.
 */
package anda.travel.driver.module.account.center;

import anda.travel.driver.R;
import anda.travel.driver.common.BaseActivity;

import android.os.Bundle;
import android.support.v4.app.Fragment;

public class DriverCenterActivity extends BaseActivity {

    DriverCenterFragment fragment;

    @Override
    public void onAttachFragment(Fragment childFragment) {
        super.onAttachFragment(childFragment);
        // Captures the fragment whenever one of this type attaches, including when the fragment
        // manager restores it after the activity is recreated.
        if (childFragment instanceof DriverCenterFragment) {
            fragment = (DriverCenterFragment) childFragment;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_driver_center);

        // On recreation the restored fragment has already attached during super.onCreate, so the
        // field is set and no second copy is added.
        if (fragment == null) {
            addFragment(R.id.fragment_container, DriverCenterFragment.newInstance());
        }
    }
}
