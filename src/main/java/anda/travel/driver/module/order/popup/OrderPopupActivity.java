package anda.travel.driver.module.order.popup;

import anda.travel.driver.R;
import anda.travel.driver.common.BaseActivity;
import anda.travel.driver.module.vo.OrderVO;

import android.os.Bundle;

/**
 * The new-order popup, opened by the new-order push with the order's id (ORDER_UUID) and the order
 * (ORDER_VO). It hosts OrderPopupFragment.
 */
public class OrderPopupActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_popup);
        String orderUuid = getIntent().getStringExtra("ORDER_UUID");
        OrderVO orderVO = (OrderVO) getIntent().getSerializableExtra("ORDER_VO");
        if (savedInstanceState == null) {
            addFragment(R.id.fragment_container, OrderPopupFragment.newInstance(orderUuid, orderVO));
        }
    }
}
