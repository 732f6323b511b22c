/*
 * Lists the user's messages in a pull-to-refresh list, lets the user clear them all, and opens
 * whatever a tapped message points to. The activity binds its views, gets its MessagePresenter
 * injected, then asks it for page 0. The presenter calls back through MessageContract.View to
 * replace or append rows, stop the spinners, clear the list and open orders. Refresh and load-more
 * gestures map to the presenter's refresh and loadNextPage. Resume, stop and destroy are passed
 * through to the presenter.
 */
package anda.travel.driver.module.main.mine.message;

import anda.travel.driver.R;
import anda.travel.driver.common.Application;
import anda.travel.driver.common.BaseActivity;
import anda.travel.driver.data.entity.AndaMessageEntity;
import anda.travel.driver.module.main.mine.message.dagger.DaggerMessageComponent;
import anda.travel.driver.module.main.mine.message.dagger.MessageModule;
import anda.travel.driver.module.vo.OrderVO;
import anda.travel.driver.module.web.WebActivity;
import anda.travel.driver.util.Navigate;
import anda.travel.view.HeadView;
import anda.travel.view.refreshview.ExRefreshView;
import anda.travel.view.refreshview.RefreshViewListener;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.pedant.SweetAlert.SweetAlertDialog;

import java.util.List;

import javax.inject.Inject;

public class MessageActivity extends BaseActivity implements MessageContract.View {
    @BindView(R.id.head_view)
    HeadView mHeadView;
    @BindView(R.id.ex_refresh_view)
    ExRefreshView mRefresh;
    @BindView(R.id.tv_empty)
    TextView mTvEmpty;
    /**
     * Set by the Dagger component in onCreate and null until then. It is typed as the concrete
     * class because refresh and loadNextPage are not part of the contract.
     */
    @Inject
    MessagePresenter presenter;
    MessageAdapter adapter;
    LinearLayoutManager layoutManager;
    private Unbinder unbinder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message);

        // 绑定View
        unbinder = ButterKnife.bind(this);

        // 注入依赖
        DaggerMessageComponent.builder()
                .appComponent(Application.getAppComponent())
                .messageModule(new MessageModule(this))
                .build()
                .inject(this);
        // Views are bound and the presenter is injected above; initView and the refresh call need
        // both. Moving them after this line would hit null fields.
        initView();
        // 加载数据
        presenter.refresh();
    }

    private void initView() {
        layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRefresh.setLayoutManager(layoutManager);

        adapter = new MessageAdapter(this);
        // Row taps are dropped when isFastClick returns true, so a quick double tap cannot start
        // two navigations.
        adapter.setOnViewClickListener(R.id.layout_item, (position, itemView, item) ->
        {
            if (isFastClick()) return;
            onMessageClick(item);
        });
        adapter.setEmptyView(mTvEmpty);
        mRefresh.setAdapter(adapter);

        mHeadView.getRightTextView().setOnClickListener(v -> {
            if (isFastClick()) return;
            // Clearing is offered only when the adapter holds at least one message. A null or
            // empty list makes the header's right text do nothing.
            if (adapter.getAll() == null || adapter.getAll().isEmpty()) return;
            logActivityInfo();
        });
        mRefresh.setRefreshListener(new RefreshViewListener() {

            @Override
            public void onLoadMore() {
                MessageActivity.this.presenter.loadNextPage();
            }

            @Override
            public void onRefresh() {
                MessageActivity.this.presenter.refresh();
            }
        });
        mRefresh.setHideLoadMoreText(true);
    }

    /**
     * Asks for confirmation before clearing. Both buttons dismiss the dialog, and only the confirm
     * button reaches deleteAllMessages.
     */
    public void logActivityInfo() {
        String confirm_clean_all = getResources().getString(R.string.confirm_clean_all);
        SweetAlertDialog _sweet_alert_Dialog_show = new SweetAlertDialog(this, 3);
        _sweet_alert_Dialog_show.setTitleText(confirm_clean_all);
        _sweet_alert_Dialog_show.setCancelText("取消");
        _sweet_alert_Dialog_show.setConfirmText("确定");
        _sweet_alert_Dialog_show.showCancelButton(true);
        _sweet_alert_Dialog_show.setCancelClickListener(dialog -> {
            dialog.dismiss();
        });
        _sweet_alert_Dialog_show.setConfirmClickListener(dialog -> {
            dialog.dismiss();
            isFastClick();
            presenter.deleteAllMessages();
        });
        _sweet_alert_Dialog_show.show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops in-flight page loads before the views are unbound, so a late page result cannot
        // reach the nulled list fields.
        presenter.onDestroy();
        if (unbinder != null) unbinder.unbind();
    }

    @Override
    public void stopRefreshing() {
        mRefresh.setRefreshing(false);
    }

    @Override
    public void onLoadComplete() {
        mRefresh.setLoadingMore(false);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each resume calls subscribe and each stop calls unsubscribe, so the two stay paired
        // across repeated trips to the background.
        presenter.subscribe();
    }

    @Override
    protected void onStop() {
        super.onStop();
        presenter.unsubscribe();
    }

    @Override
    public boolean isActive() {
        return false;
    }

    @Override
    public void onMessagesDeleted() {
        String delete_success = getResources().getString(R.string.delete_success);
        showToast(delete_success);
        // Runs only after the repository reports success. It passes null to setAll, the same call
        // showMessages uses to replace the whole list.
        adapter.setAll(null);
    }

    @Override
    public void onMessageClick(AndaMessageEntity entity) {
        // Checks targets in a fixed order: an order id wins over a link, and a link wins over the
        // type. A message with both an order id and a URL therefore opens only the order detail.
        if (!TextUtils.isEmpty(entity.getOrderUuid())) {
            presenter.reqOrderDetail(entity.getOrderUuid());
            return;
        }
        if (!TextUtils.isEmpty(entity.getLinkUrl())) {
            // 打开Web页
            WebActivity.start(this, entity.getLinkUrl(), entity.getTitle());
            return;
        }
        // The type is a boxed value, and switching on null would throw NullPointerException, so a
        // message without a type does nothing. Types other than 2 and 5 also fall through without
        // action.
        if (entity.getType() == null) return;
        switch (entity.getType()) {
            case 2:
                Navigate.openWallet(this);
                break;
            case 5:
                Navigate.openTrips(this);
                break;
        }
    }

    @Override
    public void appendMessages(List<AndaMessageEntity> data) {
        // Used for pages after the first. It adds the rows after those already shown.
        adapter.addAll(data);
    }

    @Override
    public void showError(int returnCode, String message) {
        showToast(message);
    }

    @Override
    public void showMessages(List<AndaMessageEntity> data) {
        // Used for page 0, replacing whatever was shown.
        adapter.setAll(data);
    }

    @Override
    public void openOrderDetail(OrderVO orderVO) {
        Navigate.openOrder(this, orderVO);
    }
}
