package anda.travel.driver.module.order.ongoing;

import anda.travel.driver.R;
import anda.travel.driver.common.BaseActivity;
import anda.travel.driver.module.vo.OrderVO;

import android.os.Bundle;

/**
 * The trip screen of an order under way (Navigate.openOrderOngoing / resumeOrder): extras
 * ORDER_UUID and ORDER_VO. It hosts OrderOngoingFragment.
 */
public class OrderOngoingActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_ongoing);
        if (savedInstanceState == null) {
            addFragment(R.id.fragment_container, OrderOngoingFragment.newInstance(
                    getIntent().getStringExtra("ORDER_UUID"),
                    (OrderVO) getIntent().getSerializableExtra("ORDER_VO")));
        }
    }
}
