/*
 * Fragment for the duty bar. After inflating, it injects DutyPresenter through
 * DaggerDutyComponent, registers the presenter's event bus and shows the off-duty state until the
 * presenter reports otherwise. The on-duty and off-duty buttons forward to the presenter, which
 * calls back showOnDuty or showOffDuty. A pushed order is checked and handed to
 * presenter.handleOrderDetail, and the presenter then calls showOrder to open OrderPopupActivity.
 * The event bus registration lasts until onDestroyView, while subscribe and unsubscribe follow
 * onResume and onPause.
 */
package anda.travel.driver.module.main.duty;

import anda.travel.driver.R;
import anda.travel.driver.common.BaseFragment;
import anda.travel.driver.ly_driver.bean.NewOrderSocketBean;
import anda.travel.driver.module.main.duty.dagger.DaggerDutyComponent;
import anda.travel.driver.module.main.duty.dagger.DutyModule;
import anda.travel.driver.module.order.popup.OrderPopupActivity;
import anda.travel.driver.module.vo.OrderVO;
import anda.travel.driver.widget.RotateImageView;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.pedant.SweetAlert.SweetAlertDialog;

import javax.inject.Inject;

/**
 * The duty bar of the main screen: go on duty (the button turns while listening for orders), go
 * off duty, open the order settings; new orders pushed to a driver on duty open the order popup.
 */
public class DutyFragment extends BaseFragment implements DutyContract.View {
    @Inject
    DutyPresenter presenter;

    TextView mTvSetting;
    TextView mTvOffDuty;
    TextView mTvOnDuty;
    RotateImageView mIvBg;

    /**
     * The settings activity is started by class name, so this string must match its fully
     * qualified name.
     */
    private static final String ORDER_SETTING = "anda.travel.driver.module.order.setting.OrderSettingActivity";

    private Unbinder unbinder;

    public static DutyFragment newInstance() {
        return new DutyFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_duty, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        DaggerDutyComponent.builder()
                .appComponent(getAppComponent())
                .dutyModule(new DutyModule(this))
                .build()
                .inject(this);
        // Paired with unregisterEventBus in onDestroyView.
        presenter.registerEventBus();
        // The on-duty button starts enabled and not rotating.
        showOffDuty();
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.subscribe();
        // The subscription is renewed before the presenter's own onResume runs.
        presenter.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        presenter.unsubscribe();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The presenter is detached before the views are unbound, so that it no longer reaches
        // them.
        presenter.unregisterEventBus();
        presenter.onDetach();
        unbinder.unbind();
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_setting:
                // the order settings screen comes with the order flow; opened by name once it is in
                Intent setting = new Intent().setClassName(getContext(), ORDER_SETTING);
                // Starting an intent that resolves to nothing would throw, so the tap is ignored
                // unless the activity exists.
                if (setting.resolveActivity(getContext().getPackageManager()) != null) {
                    startActivity(setting);
                }
                break;
            case R.id.tv_on_duty:
                presenter.goOnDuty();
                break;
            case R.id.tv_off_duty:
                presenter.goOffDuty();
                break;
        }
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
    public void showOnDuty() {
        // The on-duty button is disabled while listening, which blocks repeated on-duty requests
        // until showOffDuty enables it again.
        mTvOnDuty.setText(R.string.duty_listening);
        mTvOnDuty.setEnabled(false);
        mTvOffDuty.setVisibility(View.VISIBLE);
        mIvBg.startRotate();
    }

    @Override
    public void showOffDuty() {
        mTvOnDuty.setText(R.string.duty_on);
        mTvOnDuty.setEnabled(true);
        // INVISIBLE keeps the off-duty button's space in the layout, so the bar does not shift
        // between states.
        mTvOffDuty.setVisibility(View.INVISIBLE);
        mIvBg.stopRotate();
    }

    @Override
    public void showOnDutyFailed(String msg) {
        showToast(msg);
    }

    @Override
    public void showForcedOffDuty(String msg) {
        new SweetAlertDialog(getContext(), SweetAlertDialog.WARNING_TYPE)
                .setTitleText(getString(R.string.duty_forced_off))
                .setContentText(msg)
                .setConfirmText(getString(R.string.duty_got_it))
                .setConfirmClickListener(SweetAlertDialog::dismissWithAnimation)
                .show();
    }

    @Override
    public void showNetworkTip(boolean show) {
        // false does nothing, so a tip already shown is not taken back.
        if (show) {
            showToastRes(R.string.network_error);
        }
    }

    @Override
    public void handleNewOrder(NewOrderSocketBean bean) {
        // Pushes without data or an order id are dropped before the presenter sees them.
        if (bean == null || bean.getData() == null || bean.getData().getOrderId() == null) {
            return;
        }
        NewOrderSocketBean.DataBean data = bean.getData();
        // The order id is turned into a string, so a numeric id of 42 becomes "42".
        presenter.handleOrderDetail(String.valueOf(data.getOrderId()), false, false, data.getLoops(),
                data.getLoopCnt());
    }

    @Override
    public void toast(String msg) {
        showToast(msg);
    }

    @Override
    public void showOrder(String orderUuid, OrderVO vo) {
        Intent intent = new Intent(getContext(), OrderPopupActivity.class);
        // OrderPopupActivity reads these extras under the keys "ORDER_UUID" and "ORDER_VO".
        intent.putExtra("ORDER_UUID", orderUuid);
        intent.putExtra("ORDER_VO", vo);
        startActivity(intent);
    }

    @Override
    public boolean isReceivablePage() {
        return isResumed();
    }
}
