/*
 * Shows one order to the driver and offers the actions its status allows. onAttach injects the
 * presenter, onCreateView binds the views and gives the presenter the uuid and order from the
 * arguments, and the presenter calls back into showOrder, showPrice, onOrderBegin and the dialog
 * methods. showOrder maps main and sub status to a label, to which bottom tags appear and to what
 * each does, and posts map events over EventBus. Each tag's action is stored as an integer view
 * tag that onClick dispatches through handleTagAction. The presenter is subscribed only between
 * onResume and onPause.
 */
package anda.travel.driver.module.order.detail;

import anda.travel.driver.R;
import anda.travel.driver.common.BaseFragment;
import anda.travel.driver.event.MapEvent;
import anda.travel.driver.module.order.cancel.OrderCancelActivity;
import anda.travel.driver.module.order.complain.OrderComplainActivity;
import anda.travel.driver.module.order.detail.dagger.DaggerOrderDetailComponent;
import anda.travel.driver.module.order.detail.dagger.OrderDetailModule;
import anda.travel.driver.module.order.pay.OrderPayActivity;
import anda.travel.driver.module.order.price.PriceCheckActivity;
import anda.travel.driver.module.order.price.PriceDetailActivity;
import anda.travel.driver.module.order.price.PriceInputActivity;
import anda.travel.driver.module.vo.OrderVO;
import anda.travel.driver.util.Navigate;
import anda.travel.driver.util.SpeechUtil;
import anda.travel.driver.util.SysConfigUtils;
import anda.travel.driver.widget.CircleImageView;
import anda.travel.utils.NumberUtil;
import anda.travel.utils.PhoneUtil;
import anda.travel.utils.TypeUtil;
import anda.travel.view.HeadView;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.bumptech.glide.Glide;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class OrderDetailFragment extends BaseFragment implements OrderDetailContract.View {
    private Unbinder unbinder;
    @BindView(R.id.iv_avatar)
    CircleImageView mIvAvatar;
    @BindView(R.id.tv_info)
    TextView mTvInfo;
    @BindView(R.id.tv_time)
    TextView mTvTime;
    @BindView(R.id.tv_start)
    TextView mTvStart;
    @BindView(R.id.tv_end)
    TextView mTvEnd;
    @BindView(R.id.tv_type)
    TextView mTvType;
    @BindView(R.id.layout_detail)
    LinearLayout mLayoutDetail;
    @BindView(R.id.iv_phone)
    ImageView mIvPhone;
    @BindView(R.id.tv_more)
    TextView mTvMore;
    @BindView(R.id.head_view)
    HeadView mHeadView;
    @BindView(R.id.divider1)
    View mDivider1;
    @BindView(R.id.tvTag1)
    TextView mTvTag1;
    @BindView(R.id.divider2)
    View mDivider2;
    @BindView(R.id.tvTag2)
    TextView mTvTag2;
    @BindView(R.id.divider3)
    View mDivider3;
    @BindView(R.id.tvTag3)
    TextView mTvTag3;
    @BindView(R.id.tvTag4)
    TextView mTvTag4;
    @BindView(R.id.tv_continue)
    TextView mTvContinue;
    @BindView(R.id.tv_begin)
    TextView mTvBegin;
    @BindView(R.id.tv_status)
    TextView mTvStatus;
    @BindView(R.id.tv_price)
    TextView mTvPrice;
    @BindView(R.id.tv_price_detail)
    TextView mTvPriceDetail;
    @BindView(R.id.ll_price)
    LinearLayout mLlPrice;

    /**
     * Last fare passed to showPrice; the pay dialog forwards it to OrderPayActivity when the pay
     * type is 1, and it stays 0 if no price was shown.
     */
    double price;

    @Inject
    OrderDetailPresenter presenter;

    /**
     * Action codes stored as view tags on the four bottom tags and decoded by handleTagAction; the
     * value 0 set by resetTags matches none of them and does nothing.
     */
    private final int actionHelp = 1;
    private final int actionComplain = 2;
    private final int actionCancel = 3;
    private final int actionRemind = 4;
    private final int actionCash = 5;

    /**
     * Main-thread handler for the delayed map-height event; its pending callbacks are dropped in
     * onDestroyView so none runs against an unbound view.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    public OrderDetailFragment() {
    }

    /**
     * The argument keys written here must match the ones onCreateView reads; the order travels as
     * a Serializable, so OrderVO has to stay serializable.
     */
    public static OrderDetailFragment newInstance(String orderUuid, OrderVO orderVO, boolean isRefresh) {
        OrderDetailFragment fragment = new OrderDetailFragment();
        Bundle args = new Bundle();
        args.putString("ORDER_UUID", orderUuid);
        args.putSerializable("ORDER_VO", orderVO);
        args.putBoolean("REFRESH", isRefresh);
        fragment.setArguments(args);

        return fragment;
    }

    /**
     * Runs the action stored in a tag's view tag: cancel passes along the order's current
     * sub-status, remind goes through the presenter, and cash reopens the pay dialog.
     */
    private void handleTagAction(int action) {
        switch (action) {
            case actionHelp:
                SysConfigUtils.getInstance().callServer(getContext());
                break;
            case actionComplain:
                OrderComplainActivity.start(getContext(), presenter.getOrderUuid());
                break;
            case actionCancel:
                OrderCancelActivity.start(getContext(), presenter.getOrderUuid(), presenter.getOrder().subStatus);
                break;
            case actionRemind:
                presenter.remindPassenger();
                break;
            case actionCash:
                showPayDialog();
                break;
            default:
        }
    }

    /**
     * Gives every tag an Integer tag before any status is shown, so the cast and unboxing in
     * onClick never see null and an early click falls into the default case.
     */
    private void resetTags() {
        mTvTag1.setTag(0);
        mTvTag2.setTag(0);
        mTvTag3.setTag(0);
        mTvTag4.setTag(0);
    }

    @Override
    public void showPayDialog() {
        // The title includes the formatted pumping fare only when isPumping is 3 and pumpinFare is
        // set; a null order or a null isPumping gives pay type 0.
        String title = getResources().getString(R.string.order_pay_title_notice);
        final OrderVO orderVO = presenter.getOrder();
        int payType = 0;
        if (orderVO != null) {
            payType = orderVO.isPumping == null ? 0 : orderVO.isPumping;
            if (payType == 3 && orderVO.pumpinFare != null) {
                String append = NumberUtil.format(orderVO.pumpinFare);
                title = getResources().getString(R.string.order_pay_title_notice_append, append);
            }
        }
        // Copied into an effectively final local so that the confirm lambda can capture it.
        final int finalPayType = payType;
        SweetAlertDialog dialog = new SweetAlertDialog(getContext(), 3)
                .setTitleText(title)
                .setCancelText("取消")
                .setConfirmText("确定")
                .showCancelButton(true)
                .setCancelClickListener((sDialog) -> {
                    sDialog.dismiss();
                })
                .setConfirmClickListener((sDialog) -> {
                    sDialog.dismiss();

                    // Pay type 1 opens OrderPayActivity with the last shown price; any other type,
                    // including the default 0, is confirmed directly through the presenter.
                    if (finalPayType != 1) {
                        presenter.confirmPayType(finalPayType);
                    } else {
                        OrderPayActivity.start(getContext(), presenter.getOrderUuid(), price);
                    }
                });
        dialog.show();
    }

    @Override
    public void showStartDialog() {
        new SweetAlertDialog(getContext(), 0)
                .setTitleText("现在出发去接乘客吗？")
                .setCancelText("取消")
                .setConfirmText("确定")
                .showCancelButton(true)
                .setCancelClickListener((sDialog) -> {
                    sDialog.dismiss();
                })
                .setConfirmClickListener((sDialog) -> {
                    sDialog.dismiss();
                    // Only confirming starts the order; the declared view callback for that
                    // outcome is onOrderBegin, while cancelling just closes the dialog.
                    presenter.startOrder();
                }).show();
    }

    @Override
    public void onCostUpdate(String uuid, double costView) {
    }

    @Override
    public void showOrder(OrderVO order) {
        // A null order leaves the screen untouched, while a missing passenger only skips loading
        // the avatar.
        if (order == null) {
            return;
        }

        if (order.passenger != null) {
            Glide.with(getContext())
                    .load(TypeUtil.getString(order.passenger.face))
                    .into(mIvAvatar);
        }

        String phone = order.getPassengerPhoneEnd();
        // Shows the passenger's phone tail prefixed with 尾号, or an empty text when there is no
        // tail.
        mTvInfo.setText(TextUtils.isEmpty(phone) ? "" : "尾号" + phone);
        mTvTime.setText(order.getStrDepartTime());
        mTvStart.setText(TypeUtil.getString(order.originAddress));
        mTvEnd.setText(TypeUtil.getString(order.destAddress));

        Integer mainStatus = order.mainStatus, subStatus;
        // Both statuses must be present; otherwise a toast is shown and the tags, status label,
        // price row and map stay as they were.
        if (mainStatus == null || (subStatus = order.subStatus) == null) {
            showToast("订单状态异常");
            return;
        }

        boolean isPrice = false,
                isCash = false,
                isICashNotCalc = false,
                isCancel = false,
                isShowTagOne = false,
                isShowTagThree = false,
                isShowTvOrderTag = false;

        String orderTag = "";
        // Mode 2 is the default layout with help and complain tags; it is kept for paid and
        // cancelled orders and for unmatched sub-statuses.
        int tagMode = 2;

        // Main statuses 40, 90 and 30 are decided outright, and every other main status is refined
        // by its sub-status. For example, main status 30 gives a highlighted 未支付 label, mode 4
        // with four tags and the price row. An unmatched sub-status under another main status
        // leaves the label empty and shows the two default tags.
        switch (mainStatus) {
            default:
                switch (subStatus) {
                    case 20100:
                        orderTag = "未开始";
                        isShowTagOne = true;
                        isShowTvOrderTag = true;
                        break;
                    case 20200:
                    case 20400:
                        orderTag = "进行中";
                        isShowTvOrderTag = true;
                        isShowTagThree = true;
                        break;
                    case 20300:
                        orderTag = "进行中";
                        isShowTvOrderTag = true;
                        tagMode = 3;
                        isShowTagThree = true;
                        break;
                    case 20500:
                        orderTag = "未支付";
                        isShowTvOrderTag = true;
                        tagMode = 4;
                        // An unpaid order that still needs calculating is sent to
                        // PriceCheckActivity below; otherwise it goes to PriceInputActivity.
                        if (order.isNeedCalculate()) {
                            isICashNotCalc = true;
                        } else {
                            isCash = true;
                        }
                        break;
                }
                break;
            case 40:
                orderTag = "已支付";
                isPrice = true;
                break;
            case 90:
                orderTag = "已取消";
                isCancel = true;
                break;
            case 30:
                orderTag = "未支付";
                isShowTvOrderTag = true;
                tagMode = 4;
                isPrice = true;
                break;
        }
        configureButtons(tagMode, order);
        mTvStatus.setText(orderTag);
        mTvStatus.setSelected(isShowTvOrderTag);
        mTvContinue.setVisibility(isShowTagThree ? View.VISIBLE : View.GONE);
        mTvBegin.setVisibility(isShowTagOne ? View.VISIBLE : View.GONE);
        // The begin button is only visible for sub-status 20100, and it is only enabled when
        // canPickUp is exactly 1.
        mTvBegin.setEnabled(order.canPickUp != null && order.canPickUp == 1);

        // Only main statuses 40 and 30 show the fare taken from drvTotalFare; every other case
        // hides the price row.
        if (isPrice) {
            showPrice(TypeUtil.getDouble(order.drvTotalFare));
        } else {
            mLlPrice.setVisibility(View.GONE);
        }

        // These screens open on every showOrder call that sets the flag, not only on the first
        // call.
        if (isCash) {
            PriceInputActivity.start(getContext(), presenter.getOrderUuid(), presenter.getOrder());
        }

        if (isICashNotCalc) {
            PriceCheckActivity.start(getContext(), presenter.getOrderUuid(), presenter.getOrder());
        }

        // A cancelled order sends only the origin to the map, while every other case sends both
        // origin and destination.
        if (isCancel) {
            // 订单是取消的状态
            EventBus.getDefault().post(new MapEvent(6, order.getOriginLatLng()));
        } else {
            EventBus.getDefault().post(new MapEvent(3, order.getOriginLatLng(), order.getDestLatLng()));
        }

        Handler handler = mHandler;
        // Posted 200 ms later so the detail layout has had a layout pass before its height is
        // reported to the map.
        handler.postDelayed(() -> EventBus.getDefault().post(new MapEvent(5, 0, mLayoutDetail.getHeight())), 200);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Injection runs in onAttach, so the presenter is already set when onCreateView calls it.
        DaggerOrderDetailComponent.builder()
                .appComponent(getAppComponent()).orderDetailModule(new OrderDetailModule(this))
                .build()
                .injectOrderDetailFragment(this);
    }

    @OnClick({R.id.tv_continue,
            R.id.tvTag1,
            R.id.tvTag2,
            R.id.tvTag3,
            R.id.tvTag4,
            R.id.tv_begin,
            R.id.iv_phone,
            R.id.tv_price,
            R.id.tv_price_detail,})
    public void onClick(View view) {
        // The four tags dispatch on the action code in their view tag, so what each one does
        // follows the last configureButtons call rather than its position.
        switch (view.getId()) {
            case R.id.tvTag1:
            case R.id.tvTag2:
            case R.id.tvTag3:
            case R.id.tvTag4:
                handleTagAction((Integer) view.getTag());
                break;
            case R.id.iv_phone:
                PhoneUtil.dial(getContext(), presenter.getPassengerPhone());
                break;
            case R.id.tv_continue:
                Navigate.openOrderOngoing(getContext(), presenter.getOrderUuid(), presenter.getOrder());
                break;
            case R.id.tv_price:
            case R.id.tv_price_detail:
                // Both price views open the same breakdown, using the presenter's cost and car
                // type.
                PriceDetailActivity.start(getContext(), presenter.getOrderUuid(), presenter.getOrderCost(), presenter.getCarType());
                break;
            case R.id.tv_begin:
                showStartDialog();
                break;
            default:

        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        this.rootView = inflater.inflate(R.layout.fragment_order_detail, container, false);
        unbinder = ButterKnife.bind(this, rootView);

        // Order matters here: views are bound and tags reset before the presenter is created and
        // given the uuid and order, and refresh runs only after both are set.
        resetTags();
        this.presenter.onCreate();
        this.presenter.setOrderUuid(getArguments().getString("ORDER_UUID"));
        this.presenter.setOrder((OrderVO) getArguments().getSerializable("ORDER_VO"));

        if (this.getArguments().getBoolean("REFRESH", false)) {
            presenter.refresh();
        }

        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The presenter is torn down and pending handler posts are cancelled before the views they
        // may touch are unbound.
        presenter.onDestroy();
        mHandler.removeCallbacksAndMessages(null);
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Presenter subscriptions are limited to the resumed period and are released on every
        // pause.
        presenter.unsubscribe();
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.subscribe();
    }

    @Override
    public void onOrderBegin(String orderUuid, OrderVO orderView) {
        // An empty origin address is spoken as 出发地, and the activity finishes after opening the
        // in-progress screen, so back navigation does not return to this detail.
        String address = TextUtils.isEmpty(orderView.originAddress) ? "出发地" : orderView.originAddress;
        SpeechUtil.speak(getContext(), this.getString(R.string.speech_order_begin, address));
        Navigate.openOrderAfterBegin(getContext(), orderUuid, orderView, true);
        this.getActivity().finish();
    }

    @Override
    public void showPrice(double price) {
        // Kept for the pay dialog's type-1 path.
        this.price = price;

        mLlPrice.setVisibility(View.VISIBLE);
        mTvPrice.setText(NumberUtil.format(price) + "元");
    }

    private void configureButtons(int mode, OrderVO order) {
        boolean isEnabled = true;
        // Any mode other than 3 and 4, including the default 2, shows two tags: help and complain.
        switch (mode) {
            default:
                showViews(mTvTag1, mDivider1, mTvTag2);
                setGone(mDivider2, mTvTag3, mDivider3, mTvTag4);

                mTvTag1.setTag(actionHelp);
                mTvTag1.setText(R.string.order_detail_btn_help);
                mTvTag2.setTag(actionComplain);
                mTvTag2.setText(R.string.order_detail_btn_complain);
                break;
            case 3:
                showViews(mTvTag1, mDivider1, mTvTag2, mDivider2, mTvTag3);
                setGone(mDivider3, mTvTag4);

                mTvTag1.setTag(actionHelp);
                mTvTag1.setText(R.string.order_detail_btn_help);
                mTvTag2.setTag(actionComplain);
                mTvTag2.setText(R.string.order_detail_btn_complain);
                mTvTag3.setTag(actionCancel);
                mTvTag3.setText(R.string.order_detail_btn_cancel);
                break;
            case 4:
                // Mode 4 shows all four tags in a different order: remind, cash, complain, help.
                showViews(mTvTag1, mDivider1, mTvTag2, mDivider2, mTvTag3, mDivider3, mTvTag4);

                mTvTag1.setTag(actionRemind);
                mTvTag1.setText(R.string.order_detail_btn_remind);

                // 仅在允许催付时可提醒乘客
                Integer canHurryPay = order.canHurryPay;
                isEnabled = canHurryPay != null && canHurryPay == 1;
                mTvTag2.setTag(actionCash);
                mTvTag2.setText(R.string.order_detail_btn_cash);

                mTvTag3.setTag(actionComplain);
                mTvTag3.setText(R.string.order_detail_btn_complain);
                mTvTag4.setTag(actionHelp);
                mTvTag4.setText(R.string.order_detail_btn_help);
                break;
        }
        // isEnabled is only lowered in mode 4, so moving to another mode enables the first tag
        // again.
        mTvTag1.setEnabled(isEnabled);
    }
}
