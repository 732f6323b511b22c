package anda.travel.driver.module.order.begin;

import anda.travel.driver.R;
import anda.travel.driver.common.BaseActivity;
import anda.travel.driver.module.vo.OrderVO;

import android.os.Bundle;

/**
 * The pick-up screen of an order the driver set off for (Navigate.openOrderAfterBegin): extras
 * ORDER_UUID and ORDER_VO. It hosts OrderBeginFragment.
 */
public class OrderBeginActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_ongoing);
        if (savedInstanceState == null) {
            addFragment(R.id.fragment_container, OrderBeginFragment.newInstance(
                    getIntent().getStringExtra("ORDER_UUID"),
                    (OrderVO) getIntent().getSerializableExtra("ORDER_VO")));
        }
    }
}
