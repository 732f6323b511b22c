/*
 * Complaint screen for one order. onCreate injects the presenter, gives it the order uuid, sets up
 * a reason list with a status footer, makes tapped rows select a reason, and turns the head's
 * right text into a submit button. The presenter is subscribed on resume and unsubscribed on
 * pause. It fills the list through showComplainMsgList and reports an earlier or new complaint
 * through showComplainStatus or showComplainSubmitted. Once a status is shown, the list is cleared
 * and the submit text hidden; that hidden text is the flag that keeps later reason lists out.
 */
package anda.travel.driver.module.order.complain;

import anda.travel.driver.R;
import anda.travel.driver.common.Application;
import anda.travel.driver.common.BaseActivity;
import anda.travel.driver.data.entity.ComplainEntity;
import anda.travel.driver.module.order.complain.dagger.DaggerOrderComplainComponent;
import anda.travel.driver.module.order.complain.dagger.OrderComplainModule;
import anda.travel.view.HeadView;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import java.util.List;

import javax.inject.Inject;

import butterknife.ButterKnife;

/**
 * Complain about an order: pick a reason and submit (head's right text). An order already
 * complained about shows the complaint and its handling instead.
 */
public class OrderComplainActivity extends BaseActivity implements OrderComplainContract.View {
    @Inject
    OrderComplainPresenter presenter;

    HeadView mHeadView;
    RecyclerView mRecyclerView;

    private OrderComplainAdapter adapter;
    private TextView statusView;

    public static void start(Context context, String orderUuid) {
        Intent intent = new Intent(context, OrderComplainActivity.class);
        intent.putExtra("ORDER_UUID", orderUuid);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_complain);
        ButterKnife.bind(this);
        DaggerOrderComplainComponent.builder()
                .setOrderComplainModule(new OrderComplainModule(this))
                .setAppComponent(Application.getAppComponent())
                .build()
                .inject(this);
        presenter.setOrderId(getIntent().getStringExtra("ORDER_UUID"));
        adapter = new OrderComplainAdapter(this, R.layout.item_order_complain);
        statusView = new TextView(this);
        // The footer is a plain TextView that later shows the complaint status text.
        adapter.addFooterView(statusView);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(adapter);
        // a tap on a reason selects it
        mRecyclerView.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(View view) {
                // The footer is skipped, so a tap on the status text changes no selection.
                if (view == statusView) return;
                // The position is read at tap time, so it follows list changes. For example,
                // tapping the third row passes 2. A view with no current adapter position yields
                // RecyclerView.NO_POSITION (-1), which is passed on as is.
                view.setOnClickListener(v -> adapter.setSelectedPosition(mRecyclerView.getChildAdapterPosition(v)));
            }

            @Override
            public void onChildViewDetachedFromWindow(View view) {
            }
        });
        mHeadView.getRightTextView().setText("提交");
        mHeadView.getRightTextView().setVisibility(View.VISIBLE);
        // The selected reason's tag name is read at the moment of the tap, not when the button is
        // set up.
        mHeadView.getRightTextView().setOnClickListener(v -> presenter.submitComplain(adapter.getSelectedTagName()));
    }

    @Override
    protected void onResume() {
        super.onResume();
        presenter.subscribe();
    }

    @Override
    protected void onPause() {
        super.onPause();
        presenter.unsubscribe();
    }

    @Override
    public void showComplainSubmitted(String orderId, String submitMsg) {
        showToast("投诉已提交");
        // A new complaint is shown as still being handled, with isHandling true.
        showComplainStatus(orderId, submitMsg, "处理中", true);
    }

    @Override
    public void showComplainStatus(String orderId, String submitMsg, String complainResult, boolean isHandling) {
        adapter.clear();
        mHeadView.getRightTextView().setVisibility(View.GONE);
        // Two lines go into the footer. For example, reason "R" and result "处理中" give "投诉原因：R" and
        // then "处理结果：处理中".
        statusView.setText("投诉原因：" + submitMsg + "\n处理结果：" + complainResult);
    }

    @Override
    public void showComplainMsgList(List<ComplainEntity> msgList) {
        // A visible submit text means no complaint is shown yet. Once it is hidden, later reason
        // lists are dropped so they cannot cover the status.
        if (mHeadView.getRightTextView().getVisibility() == View.VISIBLE) {
            adapter.replaceAll(msgList);
        }
    }

    @Override
    public boolean isActive() {
        // Reports the screen active until finish() has been called.
        return !isFinishing();
    }
}
