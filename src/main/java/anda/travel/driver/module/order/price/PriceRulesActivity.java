/*
 * Screen that lists an order's fare rules. After injection it shows the current city, and a
 * two-button radio group picks ride type "1" or "2". Each change recolors the buttons and asks
 * PriceRulesPresenter for the rules of the chosen type. Results come back through showRules, which
 * replaces the RecyclerView adapter with one built over the new list.
 */
package anda.travel.driver.module.order.price;

import anda.travel.driver.R;
import anda.travel.driver.common.BaseActivity;
import anda.travel.driver.data.entity.PriceRulesBean;
import anda.travel.driver.module.order.price.dagger.DaggerPriceRulesComponent;
import anda.travel.driver.module.order.price.dagger.PriceRulesModule;
import anda.travel.driver.socket.utils.LocUtils;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class PriceRulesActivity extends BaseActivity implements PriceRulesContract.View {
    @Inject
    PriceRulesPresenter presenter;
    private String orderId;
    private PriceRulesAdapter rulesAdapter;
    private LinearLayout cityLayout;
    private RadioGroup rideTypeGroup;
    private RecyclerView rulesRecyclerView;
    private TextView cityNameView;
    /**
     * Starts at "1", matching the first radio button, and is sent with every rules request.
     */
    private String rideType="1";//用车类型
    private List<PriceRulesBean> rules=new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_price_rules);
        // Injection must come before any presenter use; the first load at the end of onCreate
        // relies on the presenter being set here.
        DaggerPriceRulesComponent.builder()
                .appComponent(getAppComponent())
                .priceRulesModule(new PriceRulesModule(this))
                .build()
                .inject(this);
        // Read from the launching intent and passed unchanged to every load; it is null when the
        // intent carries no such extra.
        orderId=getIntent().getStringExtra("orderId");
        cityLayout= (LinearLayout) findViewById(R.id.ll_city);
        cityNameView= (TextView) findViewById(R.id.tv_cityname);
        cityNameView.setText(LocUtils.getInstance().getCity());
        rulesRecyclerView= (RecyclerView) findViewById(R.id.rv_price_rules);
        rideTypeGroup= (RadioGroup) findViewById(R.id.rg_price_rules);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        //设置为垂直布局，这也是默认的
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rulesRecyclerView.setLayoutManager(layoutManager);
        // The listener reads the checked state of both buttons rather than checkedId, and treats
        // anything other than the first button as type "2".
        rideTypeGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                RadioButton radioButton1= (RadioButton) findViewById(R.id.rb_now_usecar);
                RadioButton radioButton2= (RadioButton) findViewById(R.id.rb_appoint_usecar);
                int white = ContextCompat.getColor(PriceRulesActivity.this, R.color.white);
                int black = ContextCompat.getColor(PriceRulesActivity.this, R.color.black);
                if (radioButton1.isChecked()) {
                    rideType="1";
                    // The checked button gets white text and the other black, so the colors track
                    // the selection.
                    radioButton1.setTextColor(white);
                    radioButton2.setTextColor(black);
                    presenter.loadPriceRules(orderId,rideType);
                }else {
                    rideType="2";
                    radioButton1.setTextColor(black);
                    radioButton2.setTextColor(white);
                    presenter.loadPriceRules(orderId,rideType);
                }
            }
        });
        // The first load uses the default type, since no checked change has fired yet.
        presenter.loadPriceRules(orderId,rideType);
    }

    @Override
    public boolean isActive() {
        // Reports false once the activity is finishing.
        return !isFinishing();
    }

    @Override
    public void showRules(List<PriceRulesBean> list) {
        rules.clear();
        rules=list;
        Log.e("TAG", "onNext: 当前list大小是======"+"了======"+rules.size());
        rulesAdapter = new PriceRulesAdapter(this,R.layout.item_olc_order_free_details,list);
        rulesRecyclerView.setAdapter(rulesAdapter);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Binds each rule's item and cost into the two text views of the row layout.
     */
    private class PriceRulesAdapter extends CommonAdapter<PriceRulesBean>{
        public PriceRulesAdapter(Context context, int layoutId, List<PriceRulesBean> datas) {
            super(context, layoutId, datas);
        }

        @Override
        protected void convert(ViewHolder holder, PriceRulesBean priceRulesBean, int position) {
            holder.setText(R.id.tv_name,priceRulesBean.getItem());
            holder.setText(R.id.tv_money,priceRulesBean.getCost());
        }
    }
}
