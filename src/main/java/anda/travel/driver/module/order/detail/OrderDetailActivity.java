/*
 * Hosts the order detail screen: it inflates the container layout, reads the order uuid, order
 * object and refresh flag from the launching intent, and passes them to a newly created
 * AndaOrderDetailFragment. onAttachFragment records the map and detail fragments as they attach,
 * so onCreate can tell whether a detail fragment already exists.
 */
package anda.travel.driver.module.order.detail;

import anda.travel.driver.R;
import anda.travel.driver.common.BaseActivity;
import anda.travel.driver.module.amap.AMapFragment;
import anda.travel.driver.module.vo.OrderVO;

import android.os.Bundle;
import android.support.v4.app.Fragment;

public class OrderDetailActivity extends BaseActivity {

    AMapFragment mapFragment;

    AndaOrderDetailFragment detailFragment;

    @Override
    public void onAttachFragment(Fragment fragment) {
        super.onAttachFragment(fragment);
        if (fragment instanceof AMapFragment) {
            this.mapFragment = (AMapFragment) fragment;
        } else if (fragment instanceof AndaOrderDetailFragment) {
            this.detailFragment = (AndaOrderDetailFragment) fragment;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_detail);

        String orderUuid = getIntent().getStringExtra("ORDER_UUID");
        boolean refresh = getIntent().getBooleanExtra("REFRESH", false);
        OrderVO orderVO = (OrderVO) getIntent().getSerializableExtra("ORDER_VO");

        // On recreation the restored fragment attaches during super.onCreate, which sets
        // detailFragment before this check, so a second copy is not added.
        if (detailFragment == null) {
            addFragment(R.id.order_container, AndaOrderDetailFragment.newInstance(orderUuid, orderVO, refresh));
        }
    }
}
