/*
 * Shows an order's price and pay types and pays with a type when it is tapped. onCreate reads the
 * uuid, price and update flag from the intent, hands the uuid and price to the presenter, and
 * fills the price and notice texts. The presenter loads the pay types once it is subscribed in
 * onResume. A tap stores the type on the presenter and calls pay, and the presenter reports back
 * through showMessage, showBalance and the loading methods. Results from the pay SDKs arrive as a
 * PayEvent on the main thread, and the success text closes the sheet.
 */
package anda.travel.driver.module.order.pay;

import anda.travel.driver.R;
import anda.travel.driver.common.Application;
import anda.travel.driver.common.BaseActivity;
import anda.travel.driver.data.entity.PayTypeEntity;
import anda.travel.driver.data.entity.WxpayInfo;
import anda.travel.driver.event.PayEvent;
import anda.travel.driver.module.order.pay.dagger.DaggerOrderPayComponent;
import anda.travel.driver.module.order.pay.dagger.OrderPayModule;
import anda.travel.utils.NumberUtil;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

import javax.inject.Inject;

import butterknife.ButterKnife;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The pay sheet of an order (start: its uuid and price; startForUpdate: the price changed): the
 * pay types; a tap pays with that type. A payment done closes the sheet.
 */
public class OrderPayActivity extends BaseActivity implements OrderPayContract.View {
    @Inject
    OrderPayPresenter presenter;

    RecyclerView mRecList;
    TextView mTvPrice;
    TextView mTvNotice;
    LinearLayout mLayoutPay;

    private OrderPayAdapter adapter;

    /**
     * start is startForUpdate with update set to false, so the notice asks the passenger to choose
     * a pay type.
     */
    public static void start(Context context, String orderUuid, double price) {
        startForUpdate(context, orderUuid, price, false);
    }

    public static void startForUpdate(Context context, String orderUuid, double price, boolean update) {
        Intent intent = new Intent(context, OrderPayActivity.class);
        intent.putExtra("ORDER_UUID", orderUuid);
        intent.putExtra("PRICE", price);
        intent.putExtra("UPDATE", update);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_pay);
        ButterKnife.bind(this);
        DaggerOrderPayComponent.newBuilder()
                .setModule(new OrderPayModule(this))
                .setAppComponent(Application.getAppComponent())
                .build()
                .injectActivity(this);
        // A missing price extra reads as 0, and that value is both shown and handed to the
        // presenter.
        double price = getIntent().getDoubleExtra("PRICE", 0);
        presenter.setOrder(getIntent().getStringExtra("ORDER_UUID"), price);
        mTvPrice.setText(NumberUtil.format(price) + "元");
        // The update flag picks the notice. True tells the passenger the fee changed and they must
        // pay again, and false asks them to choose a pay type.
        mTvNotice.setText(getIntent().getBooleanExtra("UPDATE", false) ? "费用已修改，请乘客重新支付" : "请选择支付方式");
        adapter = new OrderPayAdapter(this);
        mRecList.setLayoutManager(new LinearLayoutManager(this));
        mRecList.setAdapter(adapter);
        // a tap on a pay type pays with it
        mRecList.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(View view) {
                view.setOnClickListener(v -> {
                    // The item is looked up from the tapped row's adapter position when the click
                    // happens, so a recycled row pays with the type it shows now.
                    PayTypeEntity type = adapter.getItem(mRecList.getChildAdapterPosition(v));
                    presenter.setPayType(type.getPayType());
                    presenter.pay();
                });
            }

            @Override
            public void onChildViewDetachedFromWindow(View view) {
            }
        });
        // Registration lasts until onDestroy, so a PayEvent still reaches this screen while a pay
        // SDK screen covers it.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        presenter.subscribe();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Subscribing happens on every onResume, but the presenter loads pay types only on the
        // first subscribe. Unsubscribing waits for onDestroy, so a request keeps running while
        // another screen is on top.
        presenter.unsubscribe();
    }

    public void onClick(View view) {
        // Every click routed here closes the sheet, whatever view sent it.
        finish();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPayEvent(PayEvent event) {
        // Only type 1 counts as success. Any other type shows the not-completed message and leaves
        // the sheet open.
        showMessage(event.type == 1 ? "支付成功" : "支付未完成");
    }

    @Override
    public void showLoading() {
        showLoadingNow(true);
    }

    @Override
    public void hideLoading() {
        dismissLoading();
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void showMessage(String message) {
        showToast(message);
        // Closing depends on the exact success text, whether it comes from a PayEvent or from a
        // balance payment in the presenter.
        if ("支付成功".equals(message)) finish();
    }

    @Override
    public void showPayTypes(List<PayTypeEntity> payTypes) {
        adapter.replaceAll(payTypes);
    }

    @Override
    public void showWxpayInfo(WxpayInfo wxpayInfo) {
    }

    @Override
    public void showBalance(double balance) {
        // The balance replaces the notice line, so the notice chosen in onCreate is no longer
        // visible.
        mTvNotice.setText("余额：" + NumberUtil.format(balance) + "元");
    }

    @Override
    public boolean isActive() {
        // The view counts as active until finish has been called.
        return !isFinishing();
    }
}
