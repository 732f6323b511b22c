/*
 * Runs the fare confirmation screen, started by start with an order uuid and an OrderVO as extras.
 * onCreate injects the presenter, passes the order to it and wires the fee steppers and the slide.
 * Each stepper change recomputes the shown total locally from baseFare. The slide sends only the
 * three fee values to the presenter, which answers with showPrice on success or showError on
 * failure. The presenter is subscribed in onResume and unsubscribed in onPause, so it works only
 * while the screen is in front.
 */
package anda.travel.driver.module.order.price;

import anda.travel.driver.R;
import anda.travel.driver.common.BaseActivity;
import anda.travel.driver.common.Application;
import anda.travel.driver.data.entity.OrderCostEntity;
import anda.travel.driver.module.order.price.dagger.DaggerPriceCheckComponent;
import anda.travel.driver.module.order.price.dagger.PriceCheckModule;
import anda.travel.driver.module.vo.OrderVO;
import anda.travel.driver.module.vo.PassengerVO;
import anda.travel.driver.util.Navigate;
import anda.travel.driver.widget.PlusMinusView;
import anda.travel.driver.widget.slide.SlideView;
import anda.travel.utils.NumberUtil;
import anda.travel.utils.PhoneUtil;
import anda.travel.utils.TypeUtil;
import anda.travel.view.HeadView;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import javax.inject.Inject;

import butterknife.ButterKnife;

/**
 * The fare check of an order that arrived (start: its uuid and the order): the fare lines, the
 * highway, bridge and parking fees, and a slide that confirms the fare; the order then opens.
 */
public class PriceCheckActivity extends BaseActivity implements PriceCheckContract.View {
    /**
     * Injected in onCreate before setOrder is called on it.
     */
    @Inject
    PriceCheckPresenter mPresenter;

    PlusMinusView mPmHighway;
    PlusMinusView mPmBridge;
    PlusMinusView mPmParking;
    HeadView mHeadView;
    ImageView mIvAvatar;
    TextView mTvInfo;
    ImageView mIvPhone;
    TextView mTvPrice;
    RecyclerView mRecyclerView;
    TextView mTvRule;
    TextView mTvError;
    SlideView mSlideView;
    TextView mTvStart;
    TextView mTvEnd;

    /**
     * Holds the fare lines that showCost replaces as a whole.
     */
    private PriceDetailAdapter adapter;
    /**
     * totalFare from the last showCost; it stays 0 until costs arrive, so an early stepper change
     * shows only the fees.
     */
    private double baseFare;

    /**
     * The extra keys must match the ones onCreate reads.
     */
    public static void start(Context context, String orderUuid, OrderVO order) {
        Intent intent = new Intent(context, PriceCheckActivity.class);
        intent.putExtra("ORDER_UUID", orderUuid);
        intent.putExtra("ORDER_VO", order);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_price_check);
        ButterKnife.bind(this);
        DaggerPriceCheckComponent.newBuilder()
                .setComponent(Application.getAppComponent())
                .setModule(new PriceCheckModule(this))
                .build()
                .inject(this);
        // Must come before onResume, because subscribe reads the order to draw the header and
        // passenger.
        mPresenter.setOrder(getIntent().getStringExtra("ORDER_UUID"), (OrderVO) getIntent().getSerializableExtra("ORDER_VO"));
        mHeadView.setTitle(mPresenter.getTitle());
        adapter = new PriceDetailAdapter(this, R.layout.item_order_cost);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(adapter);
        // One listener serves all three steppers; it ignores the value passed in and rereads every
        // stepper.
        PlusMinusView.OnChangeListener refresh = value -> refreshPrice();
        mPmHighway.setChangeListener(refresh);
        mPmBridge.setChangeListener(refresh);
        mPmParking.setChangeListener(refresh);
        // Only the three fee values are sent on slide; the locally computed total is not.
        mSlideView.setOnSlideListener(() -> mPresenter.calculatePrice(mPmHighway.getCurrentValue(),
                mPmBridge.getCurrentValue(), mPmParking.getCurrentValue()));
        mSlideView.setText("滑动确认费用");
        // The retry text stays hidden until showError makes it visible.
        setGone(mTvError);
    }

    @Override
    protected void onResume() {
        super.onResume();
        mPresenter.subscribe();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mPresenter.unsubscribe();
    }

    /**
     * The phone tap notifies the presenter and then dials only when an order is held; tv_error
     * reloads the fare lines.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_phone:
                mPresenter.onPhoneClick();
                if (mPresenter.getOrder() != null) {
                    PhoneUtil.dial(this, mPresenter.getOrder().getPassengerPhone());
                }
                break;
            case R.id.tv_rule:
                mPresenter.onRuleClick();
                break;
            case R.id.tv_error:
                mPresenter.loadCost();
                break;
        }
    }

    private void refreshPrice() {
        // Example: baseFare 45.5 plus highway 10, bridge 5 and parking 0 gives 60.5, which is
        // formatted by NumberUtil.formatDecimal with "元" appended.
        double total = baseFare + mPmHighway.getCurrentValue() + mPmBridge.getCurrentValue() + mPmParking.getCurrentValue();
        mTvPrice.setText(NumberUtil.formatDecimal(total) + "元");
    }

    @Override
    public void showOrderInfo(OrderVO detail) {
        // safeString keeps a null address from reaching setText.
        mTvStart.setText(TypeUtil.safeString(detail.originAddress));
        mTvEnd.setText(TypeUtil.safeString(detail.destAddress));
    }

    @Override
    public void showPassenger(PassengerVO passenger) {
        // A null passenger clears the line.
        mTvInfo.setText(passenger == null ? "" : "尾号" + passenger.getPassengerPhoneEnd());
    }

    @Override
    public void showLoading() {
        showLoadingNow(true);
    }

    @Override
    public void showCost(OrderCostEntity cost) {
        // The base is stored before refreshPrice, so fees already entered are added to the new
        // total.
        baseFare = TypeUtil.getDouble(cost.totalFare);
        adapter.replaceAll(cost.costItemBean);
        refreshPrice();
    }

    @Override
    public void showRule(OrderVO detail) {
        Intent intent = new Intent(this, PriceRulesActivity.class);
        // A null order passes a null orderId extra.
        intent.putExtra("orderId", detail == null ? null : detail.uuid);
        startActivity(intent);
    }

    /** The fare could not be confirmed: the slide is ready again and the error shows. */
    @Override
    public void showError(OrderVO detail) {
        // Resets the slide so the driver can confirm again after a failure.
        mSlideView.reset();
        showViews(mTvError);
    }

    /** The fare is confirmed: the order opens (awaiting payment). */
    @Override
    public void showPrice(OrderVO detail) {
        // Finishing means the back key does not return to the fare check.
        Navigate.openOrder(this, detail.uuid, detail);
        finish();
    }

    @Override
    public boolean isActive() {
        // Reports inactive once finishing has begun.
        return !isFinishing();
    }
}
