/*
 * Pick-up screen for one order. newInstance packs the order uuid and order object into the
 * arguments. onCreateView binds the views, injects the presenter, sets the title and slide text,
 * and gives the order to the presenter through attachOrder. The presenter is subscribed while the
 * fragment is resumed and unsubscribed on pause. A completed slide asks the presenter to confirm
 * pick-up; showOrder then opens the ongoing-trip screen and closes the host activity, and
 * restoreButtons resets the slide. The phone icon dials the passenger, first showing a recording
 * notice when the presenter says so.
 */
package anda.travel.driver.module.order.begin;

import anda.travel.driver.R;
import anda.travel.driver.common.BaseFragment;
import anda.travel.driver.module.order.begin.dagger.DaggerOrderBeginComponent;
import anda.travel.driver.module.order.begin.dagger.OrderBeginModule;
import anda.travel.driver.module.vo.OrderVO;
import anda.travel.driver.util.Navigate;
import anda.travel.driver.widget.CircleImageView;
import anda.travel.driver.widget.slide.SlideView;
import anda.travel.utils.PhoneUtil;
import anda.travel.utils.TypeUtil;
import anda.travel.view.HeadView;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import javax.inject.Inject;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * The pick-up: the order's time and addresses, the passenger's phone, and a slide for "passenger
 * picked up"; then the trip screen opens.
 */
public class OrderBeginFragment extends BaseFragment implements OrderBeginContract.View {
    @Inject
    OrderBeginPresenter presenter;

    HeadView mHeadView;
    TextView mTvTime;
    CircleImageView mIvAvatar;
    TextView mTvStart;
    TextView mTvEnd;
    LinearLayout mLayoutInfo;
    FrameLayout mLayoutOrderInfo;
    SlideView mSlideView;
    FrameLayout mLayoutOrderSlide;
    View mViewDisable;
    ImageView ivTraffic;

    private Unbinder unbinder;

    /**
     * The keys "ORDER_UUID" and "ORDER_VO" are read back in onCreateView, so both places must use
     * the same strings.
     */
    public static OrderBeginFragment newInstance(String orderUuid, OrderVO orderVO) {
        OrderBeginFragment fragment = new OrderBeginFragment();
        Bundle args = new Bundle();
        args.putString("ORDER_UUID", orderUuid);
        args.putSerializable("ORDER_VO", orderVO);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_order_begin, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        DaggerOrderBeginComponent.builder()
                .orderBeginModule(new OrderBeginModule(this))
                .appComponent(getAppComponent())
                .build()
                .inject(this);
        mHeadView.setTitle("接乘客");
        mSlideView.setText("滑动确认乘客已上车");
        // Each completed slide sends one pick-up request through the presenter.
        mSlideView.setOnSlideListener(() -> presenter.requestPickUp());
        setGone(mViewDisable);
        // onCreateView runs before onResume, so the presenter already holds the order when
        // subscribe() starts its work.
        presenter.attachOrder(getArguments().getString("ORDER_UUID"), (OrderVO) getArguments().getSerializable("ORDER_VO"));
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Paired with the unsubscribe in onPause, so the presenter only works while the screen is
        // in the foreground.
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
        unbinder.unbind();
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_phone:
                // an order with a hidden number tells so once before the call
                if (presenter.getOrder() != null && presenter.saveShowAnonymous()) {
                    showToast("乘客号码为隐私号码，通话将被录音");
                }
                // The call is placed whether or not the notice was shown. Because of the
                // short-circuit above, saveShowAnonymous is not called at all when getOrder() is
                // null.
                PhoneUtil.dial(getContext(), presenter.getPassengerPhone());
                break;
            default:
                break;
        }
    }

    /** The passenger is on board: the trip screen opens. */
    @Override
    public void showOrder(String orderId, OrderVO order) {
        Navigate.openOrderOngoing(getContext(), orderId, order);
        // Finishing the host activity takes the pick-up screen off the back stack, so Back from
        // the trip screen does not return here.
        getActivity().finish();
    }

    @Override
    public void showNotice(String notice) {
        showToast(notice);
    }

    @Override
    public void showOrderDetail(OrderVO order) {
        // A null order leaves the fields showing whatever they held before.
        if (order == null) return;
        mTvTime.setText(order.getStrDepartTime());
        mTvStart.setText(TypeUtil.safeString(order.originAddress));
        mTvEnd.setText(TypeUtil.safeString(order.destAddress));
    }

    @Override
    public void showEmptyView() {
        // Hides the whole slide area, so pick-up cannot be confirmed from this screen.
        setGone(mLayoutOrderSlide);
    }

    @Override
    public void restoreButtons() {
        // Puts the slide back to its start, so the driver can slide again after a request that did
        // not lead to showOrder.
        mSlideView.reset();
    }
}
