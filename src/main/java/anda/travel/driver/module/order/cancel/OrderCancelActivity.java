/*
 * Cancels an order. start() passes the uuid and sub status as extras. onCreate injects the
 * presenter, gives it the uuid and subscribes it so the reasons load. showReasons fills a radio
 * group with one button per reason, using the list index as the button id, and onSubmit maps the
 * checked id back to a reason for presenter.cancel. cancelSuccess shows a toast and closes the
 * screen, and onDestroy unsubscribes the presenter.
 */
package anda.travel.driver.module.order.cancel;

import anda.travel.driver.R;
import anda.travel.driver.common.Application;
import anda.travel.driver.common.BaseActivity;
import anda.travel.driver.data.entity.CancelReasonEntity;
import anda.travel.driver.module.order.cancel.dagger.DaggerOrderCancelComponent;
import anda.travel.driver.module.order.cancel.dagger.OrderCancelModule;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import java.util.List;

import javax.inject.Inject;

/**
 * Cancel an order (from its detail, with its uuid and sub status): choose a reason, then confirm.
 */
public class OrderCancelActivity extends BaseActivity implements OrderCancelContract.View {
    @Inject
    OrderCancelPresenter presenter;

    private RadioGroup mRgReasons;
    /**
     * Holds the last list from showReasons; it stays null until the presenter delivers one, which
     * onSubmit checks.
     */
    private List<CancelReasonEntity> reasons;

    public static void start(Context context, String orderUuid, Integer subStatus) {
        Intent intent = new Intent(context, OrderCancelActivity.class);
        intent.putExtra("ORDER_UUID", orderUuid);
        intent.putExtra("SUB_STATUS", subStatus);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_cancel);
        DaggerOrderCancelComponent.builder()
                .setModule(new OrderCancelModule(this))
                .setAppComponent(Application.getAppComponent())
                .build()
                .inject(this);
        mRgReasons = findViewById(R.id.rg_reasons);
        // The uuid is stored before subscribe, and cancel reads it when the request is made.
        presenter.setOrderUuid(getIntent().getStringExtra("ORDER_UUID"));
        findViewById(R.id.tv_submit).setOnClickListener(this::onSubmit);
        presenter.subscribe();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.unsubscribe();
    }

    private void onSubmit(View v) {
        int checked = mRgReasons.getCheckedRadioButtonId();
        // getCheckedRadioButtonId returns -1 when nothing is checked. For example, with three
        // reasons only ids 0, 1 and 2 pass this check.
        if (reasons == null || checked < 0 || checked >= reasons.size()) {
            showToast("请选择取消原因");
            return;
        }
        presenter.cancel(reasons.get(checked));
    }

    @Override
    public void showReasons(List<CancelReasonEntity> reasons) {
        this.reasons = reasons;
        // Old buttons are removed first, so a second delivery replaces the list instead of
        // appending to it.
        mRgReasons.removeAllViews();
        for (int i = 0; i < reasons.size(); i++) {
            RadioButton button = new RadioButton(this);
            // The list index serves as the view id, and onSubmit relies on this to find the reason
            // again.
            button.setId(i);
            button.setText(reasons.get(i).tagName);
            mRgReasons.addView(button);
        }
    }

    @Override
    public void cancelSuccess() {
        showToast("订单已取消");
        finish();
    }

    @Override
    public boolean isActive() {
        // Reports the screen active until finish() has been called.
        return !isFinishing();
    }
}
