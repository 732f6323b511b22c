/*
 * Hosts the dispatch screen. start() launches it with a DispatchVO, and it places an order
 * fragment in order_container and a navigation map fragment in map_container. It keeps the screen
 * on and holds a wake lock from onCreate until onDestroy. onAttachFragment records each fragment
 * as it attaches, which lets onCreate add a fragment only when none of that type is already
 * present.
 */
package anda.travel.driver.module.dispatch;

import anda.travel.driver.R;
import anda.travel.driver.common.BaseActivityWithoutIconics;
import anda.travel.driver.module.amap.ANavigateFragment;
import anda.travel.driver.module.vo.DispatchVO;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.WindowManager;

public class DispatchActivity extends BaseActivityWithoutIconics {
    DispatchFragment fragment;
    ANavigateFragment navigateFragment;

    public static void start(Context context, DispatchVO dispatchVO) {
        Intent intent = new Intent(context, DispatchActivity.class);
        // The key "PARAMS" must match the one read in onCreate, and the object is read back with
        // getSerializableExtra, so DispatchVO travels as a Serializable.
        intent.putExtra("PARAMS", dispatchVO);
        context.startActivity(intent);
    }

    @Override
    public void onAttachFragment(Fragment fragment) {
        super.onAttachFragment(fragment);
        if (fragment instanceof DispatchFragment) {
            this.fragment = (DispatchFragment) fragment;
        } else if (fragment instanceof ANavigateFragment) {
            this.navigateFragment = (ANavigateFragment) fragment;
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.activity_dispatch);
        // Fragments restored by the system are picked up in onAttachFragment
        if (fragment == null) {
            // On a fresh start this reads the DispatchVO passed to start(); it is cast without a
            // check, so a missing extra would give the fragment a null.
            DispatchVO vo = (DispatchVO) getIntent().getSerializableExtra("PARAMS");
            addFragment(R.id.order_container, DispatchFragment.newInstance(vo));
        }
        if (navigateFragment == null) {
            addFragment(R.id.map_container, ANavigateFragment.newInstance(true));
        }
        // Acquired here and released in onDestroy, so the lock covers the whole lifetime of the
        // activity.
        acquireWakeLock();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        releaseWakeLock();
    }
}
