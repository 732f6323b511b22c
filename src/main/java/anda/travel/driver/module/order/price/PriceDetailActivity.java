/*
 * Shows the fare breakdown for one order: a total at the top and a list of cost lines below it.
 * Callers open it through start() with a full OrderCostEntity or through startWithPrice() with
 * only a total. onCreate shows whatever the intent carried straight away, then asks the presenter
 * for the item list, which comes back through showCost and replaces the display. The presenter is
 * subscribed in onResume and unsubscribed in onStop. The rule link opens PriceRulesActivity for
 * the same order.
 */
package anda.travel.driver.module.order.price;

import anda.travel.driver.R;
import anda.travel.driver.common.BaseActivity;
import anda.travel.driver.data.entity.OrderCostEntity;
import anda.travel.driver.module.order.price.dagger.DaggerPriceDetailComponent;
import anda.travel.driver.module.order.price.dagger.PriceDetailModule;
import anda.travel.utils.NumberUtil;
import anda.travel.utils.TypeUtil;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import java.io.Serializable;

import javax.inject.Inject;

/**
 * PriceDetailActivity 费用明细
 */

public class PriceDetailActivity extends BaseActivity implements PriceDetailContract.View {
    /**
     * Intent extra keys that the two start methods write and onCreate reads back.
     */
    private static final String ARG_PRICE = "PRICE";
    private static final String ARG_CONFIG = "CONFIG";
    private static final String ARG_ORDER_UUID = "ORDER_UUID";
    private static final String PARAMS = "PARAMS";
    private static final String BUSINESS_UUID = "BUSINESS_UUID";

    @Inject
    PriceDetailPresenter presenter;

    @BindView(R.id.tv_price)
    TextView mTvPrice;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_rule)
    TextView mTvRule;
    @BindView(R.id.iv_close)
    ImageView mIvClose;


    PriceDetailAdapter adapter;

    String orderUuid;
    String businessUuid;
    private Unbinder unbinder;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_price_detail);
        // Views must be bound before anything below touches mRecyclerView or mTvPrice.
        unbinder = ButterKnife.bind(this);
        // 注入依赖
        DaggerPriceDetailComponent.builder().
                appComponent(getAppComponent())
                .priceDetailModule(new PriceDetailModule(this))
                .build().inject(this);
        // The order uuid is kept here for the rule link and also handed to the presenter, which
        // needs it before loadItems runs.
        orderUuid = getIntent().getStringExtra(ARG_ORDER_UUID);
        businessUuid = getIntent().getStringExtra(BUSINESS_UUID);
        presenter.setOrderUuid(getIntent().getStringExtra(ARG_ORDER_UUID));
        // The adapter has to exist before showCost runs, because showCost calls
        // adapter.replaceAll.
        adapter = new PriceDetailAdapter(this, R.layout.item_order_cost);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(adapter);
        // 获取费用数据
        Serializable serializable = getIntent().getSerializableExtra(PARAMS);
        // A full entity from start() wins; otherwise only the total from startWithPrice() is used,
        // defaulting to 0. For example, startWithPrice(ctx, id, false, 35.5, b) gives an entity
        // with totalFare 35.5 and no cost items.
        OrderCostEntity costEntity = new OrderCostEntity();
        if (serializable != null) {
            costEntity = (OrderCostEntity) serializable;
        } else {
            costEntity.totalFare = getIntent().getDoubleExtra(ARG_PRICE, 0);
        }
        showCost(costEntity);

        // 加载具体费用项
        presenter.loadItems();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Pairs with unsubscribe in onStop, so the presenter is subscribed again every time the
        // screen returns to the foreground.
        presenter.subscribe();
    }

    @Override
    protected void onStop() {
        super.onStop();
        presenter.unsubscribe();
    }

    public static void start(Context context, String orderUuid, OrderCostEntity costEntity, String businessUuid) {
        Intent intent = new Intent(context, PriceDetailActivity.class);
        intent.putExtra(ARG_ORDER_UUID, orderUuid);
        intent.putExtra(PARAMS, costEntity);
        intent.putExtra(BUSINESS_UUID, businessUuid);
        context.startActivity(intent);
    }

    public static void startWithPrice(Context context, String orderUuid, boolean config, double price, String businessUuid) {
        Intent intent = new Intent(context, PriceDetailActivity.class);
        intent.putExtra(ARG_ORDER_UUID, orderUuid);
        intent.putExtra(ARG_CONFIG, config);
        intent.putExtra(ARG_PRICE, price);
        intent.putExtra(BUSINESS_UUID, businessUuid);
        context.startActivity(intent);
    }


    @Override
    public boolean isActive() {
        // The presenter can treat the view as gone once finish has been requested.
        return !isFinishing();
    }

    @Override
    public int getTabBarColor() {
        return R.color.main_bg;
    }

    private String formatFare(double fare) {
        // Appends the yuan unit to the number formatted by NumberUtil.formatDecimal.
        return NumberUtil.formatDecimal(fare) + "元";
    }

    @Override
    public void showCost(OrderCostEntity entity) {
        // A null result leaves the current display untouched.
        if (entity == null) {
            return;
        }
        // totalFare goes through TypeUtil.getDouble before it is formatted.
        mTvPrice.setText(formatFare(TypeUtil.getDouble(entity.totalFare)));
        // Replaces the whole list with the entity's item list rather than appending to it.
        adapter.replaceAll(entity.costItemBean);
    }

    @OnClick({R.id.iv_close, R.id.tv_rule})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                finish();
                break;
            case R.id.tv_rule:
                Intent intent = new Intent(this, PriceRulesActivity.class);
                // The order id is passed under the key "orderId", not under ARG_ORDER_UUID.
                intent.putExtra("orderId", orderUuid);
                startActivity(intent);
                break;
            default:
                break;
        }
    }
}
