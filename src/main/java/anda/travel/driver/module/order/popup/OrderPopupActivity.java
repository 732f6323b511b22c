package anda.travel.driver.module.order.popup;

import anda.travel.driver.R;
import anda.travel.driver.common.BaseActivity;

import android.os.Bundle;

/**
 * Hosts the new-order popup; opened with the extras ORDER_UUID and ORDER_VO. The popup's fragment
 * comes with the order flow.
 */
public class OrderPopupActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_popup);
    }
}
