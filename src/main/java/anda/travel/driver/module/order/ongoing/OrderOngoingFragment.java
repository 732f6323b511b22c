/*
 * Runs the screen of an order under way. The fragment hands the uuid and order object from its
 * arguments to the injected presenter, and the presenter reports back through the view methods.
 * showOrder picks the title, slide text and waiting-time views from the order's sub-status, and
 * each finished slide asks the presenter for the next step. Clicks open route navigation, dial the
 * passenger, change the destination, start tracking or open the fare detail. The presenter is
 * subscribed in onResume and unsubscribed in onPause, saves its state with the fragment, gets that
 * state back before startOrder, and is destroyed with the view.
 */
package anda.travel.driver.module.order.ongoing;

import anda.travel.driver.R;
import anda.travel.driver.common.BaseFragment;
import anda.travel.driver.data.entity.OrderCostEntity;
import anda.travel.driver.module.amap.navi.SingleRouteCalculateActivity;
import anda.travel.driver.module.order.address.ChangeAddrActivity;
import anda.travel.driver.module.order.ongoing.dagger.DaggerOrderOngoingComponent;
import anda.travel.driver.module.order.ongoing.dagger.OrderOngoingModule;
import anda.travel.driver.module.order.price.PriceDetailActivity;
import anda.travel.driver.module.order.price.PriceInputActivity;
import anda.travel.driver.module.vo.AddressVO;
import anda.travel.driver.module.vo.OrderVO;
import anda.travel.driver.widget.slide.SlideView;
import anda.travel.utils.PhoneUtil;
import anda.travel.view.HeadView;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import javax.inject.Inject;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * The trip: driving to the passenger (20200), waiting at the start with the free-wait and late
 * time (20300), the passenger on board (20400). The slide takes the next step; then the fare is
 * entered. Navigation opens the AMap navigation screen to the next place; the phone calls the
 * passenger. Remaining distance and time and the fare so far show as they come in.
 */
public class OrderOngoingFragment extends BaseFragment implements OrderOngoingContract.View {
    @Inject
    OrderOngoingPresenter presenter;

    SlideView mSlideView;
    HeadView mHeadView;
    TextView mTvTopStart;
    TextView mTvTopMore;
    TextView mTvTopPhone;
    ImageView mTvNavigate;
    ImageView mTvPhone;
    TextView mTvLeft;
    TextView mTvRight;
    LinearLayout mLayoutSub;
    TextView mTvLateTime;
    View mDivider;
    TextView mTvLate;
    TextView mTvPrice;
    Button mTvEmulator;
    Button mTvBreak;

    private Unbinder unbinder;

    /**
     * The uuid and the serializable order go into the arguments, so they are still there when the
     * fragment is recreated and onCreateView reads them again.
     */
    public static OrderOngoingFragment newInstance(String orderUuid, OrderVO orderVO) {
        OrderOngoingFragment fragment = new OrderOngoingFragment();
        Bundle args = new Bundle();
        args.putString("ORDER_UUID", orderUuid);
        args.putSerializable("ORDER_VO", orderVO);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_order_ongoing, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        DaggerOrderOngoingComponent.builder()
                .module(new OrderOngoingModule(this))
                .appComponent(getAppComponent())
                .build()
                .inject(this);
        // The slide only asks for the next step. When the new state arrives, showOrder resets the
        // slide and sets its text for that step.
        mSlideView.setOnSlideListener(() -> presenter.beginOrder());
        setGone(mTvEmulator, mTvBreak);
        // restoreState runs before startOrder, so any state saved in onSaveInstanceState is back
        // in the presenter when the order starts. On a first creation the bundle is null.
        presenter.restoreState(savedInstanceState);
        presenter.startOrder(getArguments().getString("ORDER_UUID"), (OrderVO) getArguments().getSerializable("ORDER_VO"));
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
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The presenter writes its state into the same bundle that a recreated fragment passes to
        // restoreState.
        presenter.onSaveInstanceState(outState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        presenter.destroy();
        unbinder.unbind();
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_navigate: {
                AddressVO address = presenter.getDestinationAddress();
                // Route navigation needs both ends. With no destination or no current position the
                // tap does nothing.
                if (address != null && presenter.getCurrentLatLng() != null) {
                    SingleRouteCalculateActivity.start(getContext(), presenter.getCurrentLatLng(), address.getLatLng());
                }
                break;
            }
            case R.id.tv_phone:
                // an order with a hidden number tells so once before the call
                if (presenter.isNavigating()) {
                    showToast("乘客号码为隐私号码，通话将被录音");
                }
                // The dial uses whatever number the presenter holds when the tap happens.
                PhoneUtil.dial(getContext(), presenter.getPassengerPhone());
                break;
            case R.id.tv_top_start:
                // The address screen opens with the address the presenter currently targets.
                ChangeAddrActivity.start(getContext(), presenter.getDestinationAddress());
                break;
            case R.id.tv_late:
                presenter.startTracking();
                break;
            case R.id.tv_price: {
                OrderCostEntity cost = presenter.getCost();
                // The fare detail gets the presenter's cost, order id and status text as they are
                // at the time of the tap.
                PriceDetailActivity.start(getContext(), presenter.getOrderId(), cost, presenter.getStatusText());
                break;
            }
            default:
                break;
        }
    }

    @Override
    public void showOrder(OrderVO orderVO) {
        // Without a sub-status the step cannot be told, so the screen is left as it is.
        if (orderVO == null || orderVO.subStatus == null) return;
        // Resetting first makes the slide usable again for the step the order is now at.
        mSlideView.reset();
        // The destination shown comes from the presenter rather than from orderVO, so it follows
        // any address the presenter has changed.
        AddressVO address = presenter.getDestinationAddress();
        if (address != null) showDestination(address);
        mTvTopPhone.setText("尾号" + orderVO.getPassengerPhoneEnd());
        // The late-time views show only while waiting at the start (20300) and are hidden for
        // 20200, 20400 and any other value.
        boolean waiting = orderVO.subStatus == 20300;
        mTvLate.setVisibility(waiting ? View.VISIBLE : View.GONE);
        mTvLateTime.setVisibility(waiting ? View.VISIBLE : View.GONE);
        switch (orderVO.subStatus) {
            case 20200:
                mHeadView.setTitle("去接乘客");
                mSlideView.setText("滑动到达上车点");
                break;
            case 20300:
                mHeadView.setTitle("等待乘客");
                mSlideView.setText("滑动确认乘客上车");
                // Waiting passes 0L as the first argument of updateProgress, while the trip passes
                // null for both. The presenter decides what these values do.
                presenter.updateProgress(0L, null);
                break;
            case 20400:
                mHeadView.setTitle("行程中");
                mSlideView.setText("滑动到达目的地");
                presenter.updateProgress(null, null);
                break;
            // Any sub-status other than the three steps gets a generic title and an empty slide
            // text.
            default:
                mHeadView.setTitle("订单");
                mSlideView.setText("");
                break;
        }
    }

    @Override
    public void showMessage(String s) {
        showToast(s);
    }

    /** The navigation stopped reporting: it is started again. */
    @Override
    public void showOrderCompleted(OrderVO orderVO) {
        presenter.startNavi();
    }

    @Override
    public void showEmpty() {
        setGone(mLayoutSub);
    }

    @Override
    public void showRetry() {
        mSlideView.reset();
    }

    /** A step failed (or cannot be taken now): the slide is ready again. */
    @Override
    public void showLoading() {
        mSlideView.reset();
    }

    @Override
    public void hideLoading() {
        dismissLoading();
    }

    @Override
    public void showDestination(AddressVO addressEntity) {
        mTvTopStart.setText(addressEntity.getAddress());
        mTvTopMore.setText(addressEntity.getAddressDetail());
    }

    @Override
    public void showDistance(double fare) {
        // The value that reaches showDistance is shown in the fee text with the same formatting as
        // showFee.
        showFee(fare);
    }

    @Override
    public void showFee(double fee) {
        mTvPrice.setVisibility(View.VISIBLE);
        // The fee shows with two decimals followed by the yuan sign. For example, 12.5 shows as
        // 12.50.
        mTvPrice.setText(String.format("%.2f元", fee));
    }

    @Override
    public void refreshMap() {
    }

    /** Arrived at the destination: the fare is entered next. */
    @Override
    public void showOrderInfo(String orderUuid, OrderVO orderVO) {
        PriceInputActivity.start(getContext(), orderUuid, orderVO);
        // The trip screen finishes as fare input opens, so going back does not return to the trip.
        getActivity().finish();
    }

    /** The passenger is on board. */
    @Override
    public void showOrderDetails(OrderVO order) {
        showOrder(order);
    }

    /** Remaining distance (m) and time (s) of the navigation; null when it stopped. */
    @Override
    public void showProgress(Integer distance, Integer seconds) {
        // If either value is missing, both texts are cleared, so a stale distance or time never
        // stays next to a fresh one.
        if (distance == null || seconds == null) {
            mTvLeft.setText("");
            mTvRight.setText("");
            return;
        }
        // Metres become kilometres with one decimal, so 2500 shows 2.5. Seconds become whole
        // minutes but never less than 1, so 45 s shows 1 and 390 s shows 6.
        mTvLeft.setText(String.format("剩余%.1f公里", distance / 1000f));
        mTvRight.setText("约" + Math.max(1, seconds / 60) + "分钟");
    }

    /** Set off (at the start): the next step shows. */
    @Override
    public void showCancelDialog(OrderVO orderVO) {
        showOrder(orderVO);
    }

    @Override
    public void dismissDialog() {
        dismissLoading();
    }

    @Override
    public boolean isViewActive() {
        return isActive();
    }

    @Override
    public void hideCostPanel() {
        setGone(mTvPrice);
    }

    @Override
    public void showNaviView() {
    }

    @Override
    public void showCostText(SpannableStringBuilder builder) {
        // A null or empty builder clears the late-time text instead of showing stale text.
        mTvLateTime.setText(TextUtils.isEmpty(builder) ? "" : builder);
    }
}
