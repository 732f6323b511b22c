/*
 * Fragment for the home page of the main screen. It finds its text views, sets the tap handlers,
 * injects HomePresenter through DaggerHomeComponent, registers it and asks for upgrade info for
 * the running version. The presenter then fills the page through the View methods: the day's
 * figures, the current order line, the dispatch line, the network tip, an upgrade dialog and the
 * unread count. The fragment keeps two pieces of state, the uuid of the current order, used when
 * the order line is tapped, and a local copy of the unread messages whose size drives the badge.
 * Registration lasts until onDestroyView, while the subscription follows onResume and onPause.
 */
package anda.travel.driver.module.main.home;

import anda.travel.driver.R;
import anda.travel.driver.common.BaseFragment;
import anda.travel.driver.common.UpgradeManager;
import anda.travel.driver.data.entity.AndaMessageEntity;
import anda.travel.driver.data.entity.UpgradeEntity;
import anda.travel.driver.module.main.home.dagger.DaggerHomeComponent;
import anda.travel.driver.module.dispatch.DispatchActivity;
import anda.travel.driver.module.main.home.dagger.HomeModule;
import anda.travel.driver.module.vo.HomePageVO;
import anda.travel.driver.module.vo.OrderVO;
import anda.travel.driver.util.Navigate;
import anda.travel.utils.TypeUtil;
import anda.travel.utils.VersionUtil;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * The home page of the main screen: the day's orders, online time and income, the order under
 * way (a tap opens it), the dispatch destination (a tap opens the dispatch), the count of unread messages,
 * and a newer version of the app to download.
 */
public class HomeFragment extends BaseFragment implements HomeContract.View {
    @Inject
    HomePresenter presenter;

    private TextView tvNetworkTip;
    private TextView tvOrderCount;
    private TextView tvOnlineTime;
    private TextView tvIncome;
    private TextView tvCurrentOrder;
    private TextView tvDispatch;
    private TextView tvUnread;
    /**
     * Null until the presenter reports an order, and a tap on the order line does nothing while it
     * is null. Nothing here clears it again.
     */
    private String currentOrderUuid;
    /**
     * The local copy of the unread messages. It is replaced by showUnreadMessages, shrunk by
     * onMessageRead and emptied by clearAllMessage.
     */
    private final List<AndaMessageEntity> unread = new ArrayList<>();

    public static HomeFragment newInstance() {
        return new HomeFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_home, container, false);
        tvNetworkTip = rootView.findViewById(R.id.tv_network_tip);
        tvOrderCount = rootView.findViewById(R.id.tv_order_count);
        tvOnlineTime = rootView.findViewById(R.id.tv_online_time);
        tvIncome = rootView.findViewById(R.id.tv_income);
        tvCurrentOrder = rootView.findViewById(R.id.tv_current_order);
        tvDispatch = rootView.findViewById(R.id.tv_dispatch);
        tvUnread = rootView.findViewById(R.id.tv_unread);
        // The order is fetched fresh, and presenter.openOrderDetail then opens it.
        tvCurrentOrder.setOnClickListener(v -> {
            if (currentOrderUuid != null) {
                presenter.reqOrderDetail(currentOrderUuid);
            }
        });
        // Whatever getDispatch returns at tap time, possibly null, goes to DispatchActivity as it
        // is.
        tvDispatch.setOnClickListener(v -> DispatchActivity.start(getContext(), presenter.getDispatch()));
        // The listeners above use presenter only on tap, so injecting after them is fine, but
        // register below needs it injected.
        DaggerHomeComponent.builder()
                .setAppComponent(getAppComponent())
                .setHomeModule(new HomeModule(this))
                .build()
                .inject(this);
        // Paired with unregister in onDestroyView.
        presenter.register();
        // Upgrade info is requested once for each view creation.
        presenter.getUpgradeInfo(VersionUtil.getVersionName(getContext()));
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.subscribe();
    }

    @Override
    public void onPause() {
        super.onPause();
        presenter.unsubscribe();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        presenter.unregister();
    }

    @Override
    public void setDependDriver(boolean isDepend) {
        // a depend driver's home page shows the same figures
    }

    @Override
    public void showLoadingView(boolean cancelable) {
        showLoadingNow(cancelable);
    }

    @Override
    public void hideLoadingView() {
        dismissLoading();
    }

    @Override
    public void openOrderDetail(OrderVO vo) {
        Navigate.openOrder(getContext(), vo);
    }

    /**
     * Shared by the three order states. Only the ongoing state sets HomeOngoingUtil's flag to
     * true, while pending and unpaid set it to false. The text shows which state the order is in.
     */
    private void showCurrentOrder(String orderUuid, int textId, boolean ongoing) {
        currentOrderUuid = orderUuid;
        HomeOngoingUtil.setOngoing(ongoing);
        tvCurrentOrder.setText(textId);
        tvCurrentOrder.setVisibility(View.VISIBLE);
    }

    @Override
    public void showPendingOrder(String orderUuid) {
        showCurrentOrder(orderUuid, R.string.home_order_pending, false);
    }

    @Override
    public void showOngoingOrder(String orderUuid) {
        showCurrentOrder(orderUuid, R.string.home_order_ongoing, true);
    }

    @Override
    public void showUnpaidOrder(String orderUuid) {
        showCurrentOrder(orderUuid, R.string.home_order_unpaid, false);
    }

    @Override
    public void onWorkInfoFinished() {
    }

    @Override
    public void showWorkInfo(HomePageVO vo) {
        // A null orderCount is shown as "0".
        tvOrderCount.setText(getString(R.string.home_order_count, vo.orderCount == null ? "0" : String.valueOf(vo.orderCount)));
        tvOnlineTime.setText(getString(R.string.home_online_time, vo.getStrOnlineTime()));
        tvIncome.setText(getString(R.string.home_income, vo.getStrOrderIncome()));
    }

    @Override
    public void showDispatchDestination(String destAddress, Integer distance) {
        tvDispatch.setText(getString(R.string.home_dispatch, destAddress));
        tvDispatch.setVisibility(View.VISIBLE);
    }

    @Override
    public void showOfflineMapRemind(String city) {
    }

    @Override
    public void showUpgradeInfo(UpgradeEntity entity) {
        // The dialog appears only when isUpgrade is exactly 1. A null entity, a null isUpgrade or
        // a value of 0 returns at once.
        if (entity == null || entity.isUpgrade == null || entity.isUpgrade != 1) {
            return;
        }
        new AlertDialog.Builder(getContext())
                .setTitle("发现新版本 " + TypeUtil.getValue(entity.versionName))
                .setMessage(TypeUtil.getValue(entity.content))
                .setNegativeButton("取消", null)
                .setPositiveButton("更新", (dialog, which) ->
                        UpgradeManager.getInstance().startUpgrade(getContext(), entity.size, entity.url))
                .show();
    }

    @Override
    public void clearAllMessage() {
        unread.clear();
        showUnreadCount();
    }

    @Override
    public void setNetworkState(boolean isBad) {
        // GONE removes the tip from the layout when the network is fine.
        tvNetworkTip.setVisibility(isBad ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showDispatchRefreshTip(String tip) {
        showToast(tip);
    }

    @Override
    public void onMessageRead(AndaMessageEntity entity) {
        // List.remove takes out the first element equal to entity. If none matches, the list and
        // the count stay as they were.
        unread.remove(entity);
        showUnreadCount();
    }

    @Override
    public void showUnreadMessages(List<AndaMessageEntity> list) {
        unread.clear();
        // A null list leaves the copy empty, so the badge hides.
        if (list != null) {
            unread.addAll(list);
        }
        showUnreadCount();
    }

    private void showUnreadCount() {
        // The count is formatted into the home_unread text, and the badge is hidden when the count
        // is zero.
        tvUnread.setText(getString(R.string.home_unread, unread.size()));
        tvUnread.setVisibility(unread.isEmpty() ? View.GONE : View.VISIBLE);
    }
}
