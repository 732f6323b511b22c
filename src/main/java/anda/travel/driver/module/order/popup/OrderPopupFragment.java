/*
 * Shows a new-order popup built from the arguments set by newInstance: an order uuid and a
 * serialized OrderVO. onCreateView injects the presenter, gives it the order id, fills the title
 * and order fields, plays the order voice, and then starts the presenter with the order's dispatch
 * and redistribute flags and its loop values. The presenter then drives the grab button through
 * showStatus, showCountdown and showError. Several callbacks end in dismiss, which finishes the
 * host activity. onDestroyView stops the presenter before the views are unbound.
 */
package anda.travel.driver.module.order.popup;

import anda.travel.driver.R;
import anda.travel.driver.common.BaseFragment;
import anda.travel.driver.module.order.popup.dagger.DaggerOrderPopupComponent;
import anda.travel.driver.module.order.popup.dagger.OrderPopupModule;
import anda.travel.driver.module.vo.OrderVO;
import anda.travel.driver.util.Navigate;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.amap.api.maps.model.LatLng;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import javax.inject.Inject;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * The new-order popup: the order's addresses and tags, a short look-only countdown, then the grab
 * (or, for a dispatched order, accept) countdown on the grab button. A grab waits for the result
 * (push or check); a won order opens the order screen, a lost one shows why and closes.
 */
public class OrderPopupFragment extends BaseFragment implements OrderPopupContract.View {
    /**
     * Injected in onCreateView and used right after, so it is null before that method runs.
     */
    @Inject
    OrderPopupPresenter presenter;

    SlidingUpPanelLayout mSliding;
    ImageView mImgBackground;
    TextView mTvGrab;
    ImageView mImgTriangle;
    FrameLayout mLayoutMap;
    TextView mTvTitle;
    TextView mTvStart;
    TextView mTvStartDetail;
    TextView mTvEnd;
    TextView mTvEndDetail;
    TextView mTvTagOthers;
    TextView mTvTagPrice;
    LinearLayout mLayoutMore;
    TextView mTvMessage;
    View mLayoutPopupPanel;
    ImageView mImgPanel;
    TextView mTvPanel;
    TextView mTvFail;
    LinearLayout mLayoutFail;
    TextView mTvFailTitle;

    /**
     * Set by ButterKnife.bind in onCreateView and released in onDestroyView.
     */
    private Unbinder unbinder;
    /**
     * Read from the arguments and possibly null; update redraws from it using the presenter's
     * current location.
     */
    private OrderVO orderVO;

    /**
     * The keys "ORDER_UUID" and "ORDER_VO" must match the ones onCreateView reads back.
     */
    public static OrderPopupFragment newInstance(String orderUuid, OrderVO orderVO) {
        OrderPopupFragment fragment = new OrderPopupFragment();
        Bundle args = new Bundle();
        args.putString("ORDER_UUID", orderUuid);
        args.putSerializable("ORDER_VO", orderVO);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_order_popup, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        // The component must be built before the next lines, because setOrderId and getLocation
        // need the injected presenter.
        DaggerOrderPopupComponent.builder()
                .setModule(new OrderPopupModule(this))
                .setAppComponent(getAppComponent())
                .build()
                .inject(this);
        orderVO = (OrderVO) getArguments().getSerializable("ORDER_VO");
        presenter.setOrderId(getArguments().getString("ORDER_UUID"));
        // A missing order counts as not dispatched.
        boolean dispatch = orderVO != null && orderVO.distribute;
        // Dispatch wins over the time type: distribute true gives "派单"; otherwise typeTime 2 gives
        // "预约单"; a typeTime that is null or any other value gives "实时单".
        mTvTitle.setText(dispatch ? "派单" : orderVO != null && orderVO.typeTime != null && orderVO.typeTime == 2 ? "预约单" : "实时单");
        // With no order, nothing is drawn and no voice plays, but the presenter is still started
        // below with null loop values.
        if (orderVO != null) {
            showOrder(orderVO, presenter.getLocation());
            presenter.playOrderVoice(orderVO, null);
        }
        // Runs after the order is drawn, so the first status callback lands on a filled popup.
        presenter.init(dispatch, orderVO != null && orderVO.redistribute,
                orderVO == null ? null : orderVO.loops, orderVO == null ? null : orderVO.loopCnt);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The presenter is released and unsubscribed while the views are still bound; unbind comes
        // last.
        presenter.release();
        presenter.unsubscribe();
        unbinder.unbind();
    }

    /**
     * A tap on tv_grab acts only while the presenter's status is MODE_DISPATCH and it is not
     * running; iv_location has no action.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_grab:
                // grab or accept only in the grab window, once
                if (presenter.getOrderStatus() == OrderPopupPresenter.MODE_DISPATCH && !presenter.isRunning()) {
                    presenter.setVisible(false);
                }
                break;
            case R.id.img_close:
                dismiss();
                break;
            case R.id.iv_location:
                break;
        }
    }

    @Override
    public void update() {
        // Does nothing when the popup was opened without an order.
        if (orderVO != null) showOrder(orderVO, presenter.getLocation());
    }

    /** The grab failed: its reason, then the popup closes when the countdown ends. */
    @Override
    public void showError(int countdown, String message, boolean isDispatch) {
        mLayoutFail.setVisibility(View.VISIBLE);
        mTvFailTitle.setText(isDispatch ? "接单失败" : "抢单失败");
        mTvFail.setText(message);
        mTvGrab.setEnabled(false);
        mTvGrab.setText(countdown + "s");
    }

    /** The countdown: before the grab window (look only), in it (grab or accept), or ended. */
    @Override
    public void showStatus(int countdown, boolean canGrab, boolean isDispatch) {
        // While the presenter reports running, countdown ticks leave the button alone, so text set
        // by showCountdown or showError is not overwritten.
        if (presenter.isRunning()) return;
        // Examples: canGrab with 5 left and a dispatch gives "接单 5s" (enabled); no canGrab with 3
        // left gives "3s后可抢单" (disabled); 0 left gives "已结束" (disabled).
        mTvGrab.setEnabled(canGrab && countdown > 0);
        if (canGrab && countdown > 0) {
            mTvGrab.setText((isDispatch ? "接单 " : "抢单 ") + countdown + "s");
        } else if (countdown > 0) {
            mTvGrab.setText(countdown + "s后可抢单");
        } else {
            mTvGrab.setText("已结束");
        }
    }

    @Override
    public void showOrder(OrderVO orderInfo, LatLng driverLocation) {
        // driverLocation is not used here; only the order's fields are drawn.
        mTvStart.setText(orderInfo.originAddress);
        mTvStartDetail.setText(orderInfo.originAddressDetail);
        mTvEnd.setText(orderInfo.destAddress);
        mTvEndDetail.setText(orderInfo.destAddressDetail);
        mTvTagOthers.setText(orderInfo.getStrDepartTime());
        // A tip that is null or not above zero hides the price tag. Nothing in this method makes
        // the tag visible again.
        if (orderInfo.tip != null && orderInfo.tip > 0) {
            mTvTagPrice.setText("调度费" + orderInfo.getStrTip() + "元");
        } else {
            setGone(mTvTagPrice);
        }
        // An empty remark leaves the message view unchanged, which may still hold text from
        // showMessage.
        if (!TextUtils.isEmpty(orderInfo.remark)) {
            mTvMessage.setText(orderInfo.remark);
        }
    }

    /** The order is this driver's: it opens the order screen and the popup closes. */
    @Override
    public void showOrderDetail(String orderUuid, OrderVO orderInfo, boolean isRunning) {
        // Without order data there is no navigation, but the popup still closes.
        if (orderInfo != null) {
            Navigate.openOrder(getContext(), orderUuid, orderInfo);
        }
        dismiss();
    }

    /** The wait for the grab's result. */
    @Override
    public void showCountdown(int countdown) {
        mTvGrab.setEnabled(false);
        mTvGrab.setText("抢单中 " + countdown + "s");
    }

    /** The grab window ended without a grab. */
    @Override
    public void setLoading(boolean isLoading) {
        // Only false closes the popup; true does nothing here.
        if (!isLoading) dismiss();
    }

    @Override
    public void showMessage(int countdown, String message) {
        // countdown is not shown; only the message replaces the text.
        mTvMessage.setText(message);
    }

    @Override
    public void dismiss() {
        // Closing the popup finishes the whole host activity; this is a no-op once the fragment is
        // detached.
        if (getActivity() != null) getActivity().finish();
    }

    @Override
    public void clear() {
        // Hides only the failure layout; the grab button's state and text stay as they were.
        mLayoutFail.setVisibility(View.GONE);
    }

    @Override
    public void hideLoading() {
        // Hiding the loading state also closes the popup.
        dismiss();
    }
}
