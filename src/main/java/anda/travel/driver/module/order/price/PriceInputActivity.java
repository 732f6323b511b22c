/*
 * Lets the driver enter the fare that ends an order. The total shown is the typed price plus the
 * highway, bridge and parking amounts from three plus-minus widgets, plus a fare fetched by the
 * presenter (tempFare). Each input change recomputes the total. Sliding the SlideView sends the
 * typed price and the three amounts to the presenter, which answers through showFareSubmitted or
 * showOrderSubmitted, and either one leaves this screen. The presenter is registered in onCreate
 * and unregistered in onDestroy, and it is subscribed in onResume and unsubscribed in onStop. The
 * back key is disabled, so the header's left button is the way out.
 */
package anda.travel.driver.module.order.price;

import anda.travel.driver.R;
import anda.travel.driver.common.BaseActivity;
import anda.travel.driver.data.entity.OrderCostEntity;
import anda.travel.driver.dialog.FareEditDialog;
import anda.travel.driver.event.OrderEvent;
import anda.travel.driver.module.order.price.dagger.DaggerPriceInputComponent;
import anda.travel.driver.module.order.price.dagger.PriceInputModule;
import anda.travel.driver.module.vo.OrderVO;
import anda.travel.driver.module.vo.PassengerVO;
import anda.travel.driver.util.Navigate;
import anda.travel.driver.util.SpeechUtil;
import anda.travel.driver.widget.PlusMinusView;
import anda.travel.driver.widget.slide.SlideView;
import anda.travel.utils.GlideCircleTransform;
import anda.travel.utils.NumberUtil;
import anda.travel.utils.PhoneUtil;
import anda.travel.utils.SpannableWrap;
import anda.travel.utils.TypeUtil;
import anda.travel.view.HeadView;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;

import java.io.Serializable;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class PriceInputActivity extends BaseActivity implements PriceInputContract.View {

    /**
     * Intent keys written by start() and read back in onCreate.
     */
    private static final String ARG_ORDER_UUID = "ORDER_UUID";
    private static final String PARAMS = "PARAMS";

    private static final int SPAN_COUNT = 4;
    private static final int SINGLE_SELECTION = 1;

    @Inject
    PriceInputPresenter presenter;
    @BindView(R.id.head_view)
    HeadView mHeadView;
    @BindView(R.id.iv_avatar)
    ImageView mIvAvatar;
    @BindView(R.id.tv_info)
    TextView mTvInfo;
    @BindView(R.id.iv_phone)
    ImageView mIvPhone;
    @BindView(R.id.tv_start)
    TextView mTvStart;
    @BindView(R.id.tv_end)
    TextView mTvEnd;
    @BindView(R.id.et_price)
    EditText mEtPrice;
    @BindView(R.id.tv_price)
    TextView mTvPrice;
    @BindView(R.id.pm_highway)
    PlusMinusView mPmHighway;
    @BindView(R.id.pm_bridge)
    PlusMinusView mPmBridge;
    @BindView(R.id.pm_parking)
    PlusMinusView mPmParking;
    @BindView(R.id.tv_rule)
    TextView mTvRule;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.slide_view)
    SlideView mSlideView;
    private Unbinder unbinder;
    PassengerVO passenger;
    OrderVO order;
    PriceDetailAdapter costAdapter;
    boolean destroyed;
    String orderUuid;
    String businessUuid;

    /**
     * Null until showFareItems delivers the fetched fare; refreshTotalPrice counts null as 0.
     */
    Double tempFare;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_price_input);
        unbinder = ButterKnife.bind(this);
        DaggerPriceInputComponent.builder().
                appComponent(getAppComponent())
                .priceInputModule(new PriceInputModule(this))
                .build().inject(this);

        // The header's left button submits the order instead of going back.
        mHeadView.getLeftView().setOnClickListener(view -> {

            presenter.submitOrder();
        });
        // Opens the order only when one came in the intent.
        mHeadView.getRightTextView().setOnClickListener(view -> {
            if (order == null) {
                return;
            }
            Navigate.openOrder(this, order.uuid, order);
        });

        costAdapter = new PriceDetailAdapter(this, R.layout.item_order_cost);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(costAdapter);
        mRecyclerView.setNestedScrollingEnabled(false);
        mSlideView.setOnSlideListener(() -> {
            // Sends the trimmed typed price as text together with the three integer surcharges;
            // tempFare is not part of this call.
            presenter.submitFare(mEtPrice.getEditableText().toString().trim(), highwayFare, bridgeFare, parkingFare);
        });

        mEtPrice.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // Cuts the text to one decimal place. Setting the shorter text fires this watcher
            // again, but the second pass finds nothing to change, so it stops. For example, typing
            // "12.34" becomes "12.3" with the cursor at the end.
            @Override
            public void afterTextChanged(Editable s) {
                String text = s.toString();
                text = trimToOneDecimal(text);
                if (!s.toString().equals(text)){
                    mEtPrice.setText(text);
                    mEtPrice.setSelection(text.length());
                }
                refreshTotalPrice();
            }
        });
        // The order id goes to the presenter before register, so anything register starts already
        // knows which order it is for.
        orderUuid = getIntent().getStringExtra(ARG_ORDER_UUID);
        presenter.setOrderId(orderUuid);
        presenter.register();
        Serializable serializable = getIntent().getSerializableExtra(PARAMS);
        // start() only adds PARAMS when the order is non-null; without it, order and passenger
        // stay null and the two show calls below return early.
        if (serializable != null) {
            order = (OrderVO) serializable;
            passenger = order.passenger;
            businessUuid = order.getBusiUuid();
        }


        showOrderUpdate(order);
        showPassenger(passenger);
        // Until this runs, the plus-minus widgets have no listeners, so their values do not reach
        // the total.
        logActivityInfo();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        destroyed = true;
        presenter.unregister();
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        presenter.subscribe();
        // Returns the slider to its start each time the screen resumes, so a slide made earlier
        // can be made again.
        resetState();
    }

    @Override
    protected void onStop() {
        super.onStop();
        presenter.unsubscribe();
    }

    @Override
    public boolean isActive() {
        return !isFinishing();
    }

    public static void start(Context context, String orderUuid, OrderVO order) {
        Intent intent = new Intent(context, PriceInputActivity.class);
        intent.putExtra(ARG_ORDER_UUID, orderUuid);
        if (order != null) {
            intent.putExtra(PARAMS, order);
        }
        context.startActivity(intent);
    }

    @Override
    public void resetState() {
        mSlideView.reset();
    }

    @Override
    public void showOrderDetail(OrderVO order) {
        if (order == null) {
            return;
        }
        // A null subStatus, or one equal to 20500, keeps this screen; any other value switches to
        // the order screen and closes this one.
        if (order.subStatus != null && order.subStatus != 20500) {
            Navigate.openOrder(this, order.uuid, order);
            finish();
        }
    }

    /**
     * An empty or unparseable entry counts as 0; for example, "." throws inside Double.valueOf and
     * the method returns 0, while "12." parses to 12.0.
     */
    private double readInputPrice() {
        try {
            String priceStr = mEtPrice.getEditableText().toString().trim();
            if (TextUtils.isEmpty(priceStr)) {
                return 0;
            }
            return Double.valueOf(priceStr);
        } catch (Exception e) {
            // not a number: counts as zero
        }
        return 0;
    }

    /**
     * Whole-number surcharges, updated only by the change listeners set in logActivityInfo.
     */
    private int highwayFare;
    private int bridgeFare;
    private int parkingFare;

    private String formatTotal(double price) {
        return NumberUtil.formatDecimal(price);
    }

    private void refreshTotalPrice() {
        // Worked example: highway 10, bridge 5, parking 0, typed "20.5" and tempFare 30.0 give a
        // total of 65.5.
        double price = this.highwayFare + this.bridgeFare + this.parkingFare + readInputPrice()
                + (tempFare == null ? 0.0 : tempFare.doubleValue());

        // The number and the yuan unit are drawn at different sizes and colours in a single
        // TextView.
        SpannableWrap.setText(formatTotal(price))
                .size(40, true)
                .textColor(ContextCompat.getColor(this, R.color.text_primary))
                .append("元").size(15, true)
                .textColor(ContextCompat.getColor(this, R.color.text_aid_primary))
                .into(mTvPrice);
    }

    @Override
    public void showOrderUpdate(OrderVO order) {
        if (order == null) {
            return;
        }
        mTvStart.setText(TypeUtil.getString(order.originAddress));
        mTvEnd.setText(TypeUtil.getString(order.destAddress));
    }

    @Override
    public void showOrderSubmitted(OrderVO order) {
        if (order == null) {
            return;
        }
        // The order is flagged and given tempFare, which may still be null, before it is handed to
        // the resumed order screen.
        order.setIgnoreCenterMileage(true);
        order.setTempPrice(tempFare);
        Navigate.resumeOrder(this, order.uuid, order);
        finish();
    }

    /**
     * super is not called, so the back key does nothing here.
     */
    @Override
    public void onBackPressed() {
        // Disabled
    }

    /**
     * Keeps at most one digit after the first '.'. "3.14" becomes "3.1", while "3." and "42" are
     * returned as they are.
     */
    private String trimToOneDecimal(String number) {
        if (number.contains(".")) {
            int intIndex = number.indexOf(".");
            if (number.length() - intIndex - 1 > 1) {
                number = number.substring(0, intIndex + 1 + 1);
            }
        }
        return number;
    }

    @Override
    public void showPassenger(PassengerVO passenger) {
        if (passenger == null) {
            return;
        }
        // 头像
        if (!TextUtils.isEmpty(passenger.face)) {
            Glide.with(this).load(passenger.face)
                    .placeholder(R.drawable.my_siji_zhanwei)
                    .transform(new GlideCircleTransform(this))
                    .into(mIvAvatar);
        }
        // 尾号
        String phoneEnd = passenger.getPassengerPhoneEnd();
        // An empty phone tail shows blank text instead of the label alone.
        mTvInfo.setText(TextUtils.isEmpty(phoneEnd) ? "" : "尾号" + phoneEnd);
    }

    @Override
    public void showFareItems(OrderCostEntity orderFare) {
        // The fetched total becomes part of the on-screen total, and the cost list is replaced
        // with its items.
        this.tempFare = TypeUtil.getDouble(orderFare.totalFare);
        refreshTotalPrice();
        costAdapter.replaceAll(orderFare.costItemBean);
    }

    @Override
    public void showFareSubmitted(OrderVO order, double fee) {
        // 语音播报
        SpeechUtil.speakResource(this, R.string.speech_order_complete);
        // 发送订单事件
        EventBus.getDefault().post(new OrderEvent(1, order.uuid, fee));
        Navigate.openOrder(this, order.uuid, order);
        // 结束当前页面
        finish();
    }

    /**
     * Tapping the centre of a plus-minus widget opens FareEditDialog preset with that surcharge's
     * current value, and the dialog's number is written back through setCurrentValue. The stored
     * fares and the total change only through the change listeners set further down.
     */
    public void logActivityInfo() {
        mPmHighway.setCenterListener(v -> {
            new FareEditDialog(this,
                    "高速费", highwayFare, number -> {
                mPmHighway.setCurrentValue(number);
            }).show();
        });
        mPmBridge.setCenterListener(v -> {
            new FareEditDialog(this,
                    "过桥费", bridgeFare, number -> {
                mPmBridge.setCurrentValue(number);
            }).show();
        });
        mPmParking.setCenterListener(v -> {
            new FareEditDialog(this,
                    "停车费", parkingFare, number -> {
                mPmParking.setCurrentValue(number);
            }).show();
        });

        // Each change listener stores the new amount and then recomputes the total, so the
        // displayed sum always uses the latest values.
        mPmHighway.setChangeListener(fare -> {
            highwayFare = fare;
            refreshTotalPrice();
        });
        mPmBridge.setChangeListener(fare -> {
            bridgeFare = fare;
            refreshTotalPrice();
        });
        mPmParking.setChangeListener(fare -> {
            parkingFare = fare;
            refreshTotalPrice();
        });
    }

    @OnClick({R.id.iv_phone, R.id.tv_rule})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_phone:
                // Dials an empty number when no passenger came with the order.
                PhoneUtil.dial(this, passenger == null ? "" : TypeUtil.getString(passenger.mobile));
                break;
            case R.id.tv_rule:
                Intent intent = new Intent(this, PriceRulesActivity.class);
                // The order id is passed under the key "orderId", the same key the detail screen
                // uses.
                intent.putExtra("orderId", orderUuid);
                startActivity(intent);
                break;
            default:
                break;
        }
    }
}
