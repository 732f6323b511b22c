/*
 * Lets the user pick an address. A header shows the address passed in, the list shows history
 * addresses while the search box is empty, and it shows presenter search results once text is
 * typed. Picking the header or a list row posts a MapEvent with code 204 carrying the address,
 * then closes the screen. The search city starts from the presenter and can be changed through
 * CitiesActivity, whose result re-runs the current search. onCreate must inject the presenter
 * before initViews, since the initial province, city and history come from it.
 */
package anda.travel.driver.module.order.address;

import anda.travel.driver.R;
import anda.travel.driver.common.BaseActivity;
import anda.travel.driver.event.MapEvent;
import anda.travel.driver.module.order.address.dagger.ChangeAddrModule;
import anda.travel.driver.module.order.address.dagger.DaggerChangeAddrComponent;
import anda.travel.driver.module.vo.AddressVO;
import anda.travel.utils.TypeUtil;
import anda.travel.view.HeadView;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import java.io.Serializable;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

/**
 * 选择地址
 */

public class ChangeAddrActivity extends BaseActivity implements ChangeAddrContract.View {
    /**
     * Request code that onActivityResult matches to recognise the city picker's reply.
     */
    private static final int CITY_REQUEST_CODE = 66;
    @BindView(R.id.head_view)
    HeadView mHeadView;
    @BindView(R.id.tv_city)
    TextView mTvCity;
    @BindView(R.id.ed_input)
    EditText mEdInput;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    private ChangeAddrAdapter adapter;
    private AddressVO selectedAddress;
    private List<AddressVO> historyAddrs;

    /**
     * Province and city are sent to the city picker and used as the search city. They are set from
     * the presenter in onCreate and replaced by the picker's result.
     */
    private String province;
    private String city;

    @Inject
    ChangeAddrPresenter presenter;

    @Override
    public boolean isActive() {
        return false;
    }

    private Unbinder unbinder;

    //搜索框是否为空
    private boolean emptyInput = true;

    /**
     * Holds the header row views. It is created in initViews before updateHeader reads it, so
     * updateHeader must not run earlier.
     */
    ViewHolder viewHolder;

    //静态方法，启动当前界面
    //添加意图，传递当前的位置信息

    public static void start(Context context, AddressVO addr) {
        // The extra key PARAMS is the one logActivityInfo reads back. Without an address no extra
        // is set, and the header stays hidden.
        Intent intent = new Intent(context, ChangeAddrActivity.class);
        if (addr != null) {
            intent.putExtra("PARAMS", addr);
        }
        context.startActivity(intent);
    }

    //获取意图信息
    private void logActivityInfo() {
        // A missing extra leaves selectedAddress null. updateHeader then hides the header, and
        // header taps do nothing.
        Serializable serializable = getIntent().getSerializableExtra("PARAMS");
        if (serializable != null) {
            selectedAddress = ((AddressVO) serializable);
        }
    }

    //初始化控件
    private void initViews() {
        //列表初始化
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));

        //adapter
        adapter = new ChangeAddrAdapter(this, R.layout.item_change_addr);
        // Inflated with the list as parent but not attached, so the adapter can add it as a header
        // with matching layout params.
        View header = LayoutInflater.from(this).inflate(R.layout.layout_change_addr_header, mRecyclerView, false);
        viewHolder = new ViewHolder(header);
        adapter.addHeaderView(header);

        mRecyclerView.setAdapter(adapter);
        // A header tap posts the same event code as row selection, but skips the coordinate check
        // and the save done in onAddressSelected.
        viewHolder.mLayoutItem.setOnClickListener(v -> {
            if (selectedAddress == null) {
                return;
            }
            EventBus.getDefault().post(new MapEvent(204, selectedAddress));
            finish();
        });
        // Row taps are routed through onAddressSelected with that row's AddressVO.
        adapter.setOnViewClickListener(R.id.layout_item, (position, holder, item) -> onAddressSelected(item));

        //添加文字变化监听
        mEdInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Whitespace-only input counts as empty. For example, "  " trims to "" and shows
                // history instead of searching.
                String keyword = s.toString().trim();
                emptyInput = TextUtils.isEmpty(keyword);
                if (emptyInput) {
                    showHistory();
                } else {
                    // Every edit starts a new search. The presenter accepts only the result of its
                    // latest query, so results for earlier keywords are dropped.
                    presenter.searchAddress(city, keyword);
                }
            }
        });
        //选择城市
        mTvCity.setOnClickListener(v -> {
            CitiesActivity.startWithCode(this, province, city, CITY_REQUEST_CODE);
        });

        // The header state is set first, then history fills the list as the initial content, then
        // the city label is shown.
        updateHeader();
        showHistory();
        showCity();
    }

    @Override
    public void showCity() {
        mTvCity.setText(TypeUtil.getValue(city));
    }

    @Override
    public void showAddresses(List<AddressVO> addrList) {
        // Results arriving after the box was cleared are ignored, so they cannot replace the
        // history list that showHistory put up.
        if (emptyInput) {
            return;
        }
        adapter.replaceAll(addrList);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful reply to the city picker is handled. Province and city are read back
        // under the PROVINCE and CITY keys.
        if (resultCode == RESULT_OK && requestCode == CITY_REQUEST_CODE) {
            province = data.getStringExtra("PROVINCE");
            city = data.getStringExtra("CITY");

            showCity();
            String query = mEdInput.getEditableText().toString().trim();
            // Re-runs the current keyword against the new city so the list matches the label. An
            // empty box keeps the history list.
            if (!TextUtils.isEmpty(query)) {
                presenter.searchAddress(city, query);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_addr);
        unbinder = ButterKnife.bind(this);

        // Injection must come before the presenter calls below, because the presenter field is
        // null until inject runs.
        DaggerChangeAddrComponent.builder()
                .appComponent(getAppComponent())
                .module(new ChangeAddrModule(this))
                .build()
                .inject(this);

        //初始化
        province = presenter.getProvince();
        city = presenter.getCity();
        historyAddrs = presenter.getHistoryAddr();
        // The passed address is read before initViews so that updateHeader sees it.
        logActivityInfo();
        initViews();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // unbinder is null only if onCreate did not reach ButterKnife.bind.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @Override
    public void showHistory() {
        adapter.replaceAll(historyAddrs);
    }

    @Override
    public void updateHeader() {
        // Without a passed-in address, both the header row and its tag are hidden and the text
        // fields are left as they are.
        if (selectedAddress == null) {
            setGone(viewHolder.mLayoutItem, viewHolder.mTvTag);
            return;
        }
        showViews(viewHolder.mLayoutItem, viewHolder.mTvTag);
        viewHolder.mTvAddr.setText(TypeUtil.getValue(selectedAddress.getAddress()));
        viewHolder.mTvDetail.setText(TypeUtil.getValue(selectedAddress.getAddressDetail()));
    }

    @Override
    public void onAddressSelected(AddressVO addr) {
        // An address without coordinates is refused with a toast, and the screen stays open.
        if (addr == null || addr.getLatLng() == null) {
            showToast("未获取到地址坐标");
        } else {
            // save() is called only when isSaved() is false. The event is then posted and the
            // screen closed.
            if (!addr.isSaved()) {
                addr.save();
            }
            EventBus.getDefault().post(new MapEvent(204, addr));
            finish();
        }
    }

    @Override
    public Context getContext() {
        return this;
    }

    /**
     * 地址item
     */
    static class ViewHolder {
        @BindView(R.id.tv_addr)
        TextView mTvAddr;
        @BindView(R.id.tv_detail)
        TextView mTvDetail;
        @BindView(R.id.layout_item)
        LinearLayout mLayoutItem;
        @BindView(R.id.tv_tag)
        TextView mTvTag;

        /**
         * Fills the four annotated fields from the header view; the ViewHolder binding class does
         * the lookups.
         */
        ViewHolder(View itemView) {
            ButterKnife.bind(this, itemView);
        }
    }
}
