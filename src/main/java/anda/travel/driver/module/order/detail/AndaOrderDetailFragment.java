/*
 * Shows one order's details to the driver and turns its status into a status label, notice, price
 * line and action buttons. onAttach injects the presenter. onCreateView binds the views and builds
 * a RecyclerView whose header holds the order card. It then hands the order number and cached
 * OrderVO from the arguments to the presenter, and asks for a reload when requested. showOrder,
 * showPrice and the dialog methods are the OrderDetailContract.View side that fills the screen.
 * Button taps go through handleButtonAction to dialogs, other screens or presenter calls, and the
 * presenter is subscribed only between onResume and onPause.
 */
package anda.travel.driver.module.order.detail;

import anda.travel.driver.R;
import anda.travel.driver.common.BaseFragment;
import anda.travel.driver.module.order.cancel.OrderCancelActivity;
import anda.travel.driver.module.order.complain.OrderComplainActivity;
import anda.travel.driver.module.order.detail.dagger.DaggerOrderDetailComponent;
import anda.travel.driver.module.order.detail.dagger.OrderDetailModule;
import anda.travel.driver.module.order.pay.OrderPayActivity;
import anda.travel.driver.module.order.price.PriceDetailActivity;
import anda.travel.driver.module.vo.OrderBtnVO;
import anda.travel.driver.module.vo.OrderVO;
import anda.travel.driver.socket.SocketEvent;
import anda.travel.driver.util.Navigate;
import anda.travel.driver.util.SpeechUtil;
import anda.travel.driver.util.SysConfigUtils;
import anda.travel.driver.widget.CircleImageView;
import anda.travel.utils.NumberUtil;
import anda.travel.utils.PhoneUtil;
import anda.travel.utils.TypeUtil;
import anda.travel.view.HeadView;
import anda.travel.view.TextViewPlus;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class AndaOrderDetailFragment extends BaseFragment implements OrderDetailContract.View,
    View.OnClickListener {

    @BindView(R.id.head_view)
    HeadView mHeadView;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    @Inject
    OrderDetailPresenter presenter;

    /**
     * Button type codes. As final fields with constant initializers they are constant expressions,
     * which the case labels in handleButtonAction require.
     */
    private final int actionCodeOne = 1;//联系客服
    private final int actionCodeTwo = 2;//投诉
    private final int actionCodeThree = 3;//取消订单
    private final int actionCodeFour = 4;//向客户催款
    private final int actionCodeFive = 5;//到账
    private final int actionCodeSix = 6;//出发

    /**
     * Holds the header card views. It is created in initViews, so it is null until onCreateView
     * has run.
     */
    ViewHolder viewHolder;
    /**
     * Its items are the OrderBtnVO buttons from buildButtons; the order card sits in its header
     * view.
     */
    AndaOrderAdapter adapter;

    private void initViews(LayoutInflater inflater, ViewGroup parent) {
        adapter = new AndaOrderAdapter(getContext());
        //初始化
        View headView = inflater.inflate(R.layout.layout_order_detail_header, parent, false);
        View footView = inflater.inflate(R.layout.layout_order_detail_footer, parent, false);
        // The holder binds against headView, so its ids are looked up only inside the header
        // layout.
        viewHolder = new ViewHolder(headView);

        adapter.addHeaderView(headView);
        adapter.addFooterView(footView);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.setAdapter(adapter);

        // A tap on the R.id.tv view of any button row passes that row's OrderBtnVO type and
        // disabled flag to handleButtonAction.
        adapter.setOnClickListener(R.id.tv, (position, view, btnVO) -> {
            handleButtonAction(btnVO.type, btnVO.isDisable);
        });

        // The phone icon and both price views share onClick, which tells them apart by id.
        viewHolder.mIvPhone.setOnClickListener(this);
        viewHolder.mTvPrice.setOnClickListener(this);
        viewHolder.mTvPriceDetail.setOnClickListener(this);
    }

    /**
     * The keys written here are read back in onCreateView. orderVO travels as a Serializable, and
     * reloadData decides whether onCreateView asks the presenter to refresh.
     */
    public static AndaOrderDetailFragment newInstance(String orderNo, OrderVO orderVO, boolean reloadData) {
        AndaOrderDetailFragment fragment = new AndaOrderDetailFragment();
        Bundle args = new Bundle();
        args.putString("ORDER_UUID", orderNo);
        args.putSerializable("ORDER_VO", orderVO);
        args.putBoolean("REFRESH", reloadData);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Builds the notice for an order that has not started, from the whole minutes left until
     * departTime. For example, 150 minutes left gives hours 2 and mm 30, so "还有2小时30分钟"; 120 gives
     * just "2小时". 1500 gives hours 25 and days 1, so "1天", and the remaining hour is dropped.
     */
    private String getDepartureHint(OrderVO orderVO) {
        Long departTime = orderVO.departTime;
        // With no departure time, only the generic punctuality reminder is shown.
        if (departTime == null) {
            return "请准时接驾";
        }

        long now = System.currentTimeMillis();
        // Milliseconds become whole minutes by truncating division, so 59 seconds ahead gives 0
        // and counts as the booked time having arrived.
        int mins = (int) ((departTime - now) / (1000 * 60));
        if (mins <= 0) {
            return "预约时间已到，请尽快接驾";
        }

        int hours = mins / 60;
        if (hours <= 0) {
            return "距离出发时间还有" + mins + "分钟，请准时接驾";
        }

        // Days win over hours, so anything from 24 hours up is shown in whole days only.
        int days = hours / 24;
        if (days > 0) {
            return "距离出发时间还有" + days + "天，请准时接驾";
        }

        StringBuilder result = new StringBuilder();
        result.append("距离出发时间还有" + hours + "小时");


        // Leftover minutes after whole hours; a zero remainder adds no minutes part.
        int mm = mins % 60;
        if (mm > 0) {
            result.append(mm + "分钟");
        }

        result.append("，请准时接驾");

        return result.toString();
    }

    /**
     * Shows the extra row when there is a positive tip or a non-empty remark, each in its own text
     * view. Tip null and remark empty hides the row. Tip positive and remark empty shows only
     * mTvMore1, and tip 0 with a remark shows only mTvMore2.
     */
    private void updateMoreInfo(OrderVO orderVO) {
        if (orderVO.tip == null || orderVO.tip <= 0) {
            if (TextUtils.isEmpty(orderVO.remark)) {
                viewHolder.mLayoutMore.setVisibility(View.GONE);
                return;
            }
        }

        viewHolder.mLayoutMore.setVisibility(View.VISIBLE);
        if (orderVO.tip != null && orderVO.tip > 0) {
            viewHolder.mTvMore1.setVisibility(View.VISIBLE);
            viewHolder.mTvMore1.setText("调度费" + orderVO.getStrTip() + "元");
        } else {
            viewHolder.mTvMore1.setVisibility(View.GONE);
        }

        if (TextUtils.isEmpty(orderVO.remark)) {
            viewHolder.mTvMore2.setVisibility(View.GONE);
        } else {
            viewHolder.mTvMore2.setVisibility(View.VISIBLE);
            viewHolder.mTvMore2.setText(orderVO.remark);
        }
    }

    /**
     * The subtitle defaults to the order_pay_title_notice string and is replaced by a cash message
     * when isPumping is 2 or 3. payType starts at 0 and stays 0 when there is no order or no
     * isPumping. The confirm button routes on payType: 1 opens OrderPayActivity with totalFare,
     * and any other value goes to presenter.confirmPay.
     */
    @Override
    public void showPayDialog() {
        String subtitle = getResources().getString(R.string.order_pay_title_notice);

        OrderVO orderVO = presenter.getOrderVO();
        int payType = 0;

        if (orderVO != null && orderVO.isPumping != null) {
            int isPumping = orderVO.isPumping;

            StringBuilder msgBuilder = new StringBuilder();
            if (isPumping == 2
                    || isPumping == 3) {

                msgBuilder.append("乘客需支付现金" + NumberUtil.format(orderVO.totalFare));
                msgBuilder.append("元，请确认收足款项后再点击确认！");

                boolean hasExFee = orderVO.pumpinFare != null && orderVO.pumpinFare > 0;
                boolean hasSubsidy = orderVO.subsidyFare != null && orderVO.subsidyFare > 0;


                // Deduction and subsidy clauses are added only for positive amounts and joined by
                // a comma when both apply. A positive pumpinFare with subsidyFare 0 adds only
                // "确认后", the deduction clause and the closing full stop.
                if (hasExFee || hasSubsidy) {
                    msgBuilder.append("确认后");
                    if (hasExFee) {
                        msgBuilder.append("将从余额扣除抽成" + NumberUtil.format(orderVO.pumpinFare) + "元");
                    }
                    if (hasExFee && hasSubsidy) {
                        msgBuilder.append("，");
                    }
                    if (hasSubsidy) {
                        msgBuilder.append("发放补贴" + NumberUtil.format(orderVO.subsidyFare) + "元");
                    }
                    msgBuilder.append("。");
                }
                subtitle = msgBuilder.toString();
            }

            // This is set for every non-null isPumping, not only 2 and 3, so the confirm branch
            // below also sees 1 and other values.
            payType = orderVO.isPumping;
        }

        // Copied into a final local so the confirm lambda can capture it.
        final int finalPayType = payType;
        new SweetAlertDialog(getContext(), 3)
            .setTitleText(subtitle)
            .setCancelText("取消")
            .setConfirmText("确认")
            .showCancelButton(true)
            .setCancelClickListener(SweetAlertDialog::dismiss)
            .setConfirmClickListener(p -> {

                p.dismiss();

                if (finalPayType != 1) {
                    presenter.confirmPay(finalPayType);
                } else {
                    // payType can only be 1 when an order with isPumping was present as the dialog
                    // was built.
                    OrderPayActivity.start(getContext(),
                        presenter.getOrderUuid(),
                        presenter.getOrderVO().totalFare);
                }
            })
            .show();
    }

    /**
     * Only the confirm button calls presenter.startOrder, and it dismisses the dialog first.
     */
    @Override
    public void showStartDialog() {

        new SweetAlertDialog(getContext(), 0)
            .setTitleText("现在出发去接乘客吗？")
            .setCancelText("取消")
            .setConfirmText("确定")
            .showCancelButton(true)
            .setCancelClickListener(SweetAlertDialog::dismiss)
            .setConfirmClickListener(p -> {

                p.dismiss();

                presenter.startOrder();
            })
            .show();
    }

    /**
     * A null vo leaves the screen unchanged.
     */
    @Override
    public void showOrder(OrderVO vo) {
        if (vo == null) {
            return;
        }

        // The avatar loads only when passenger data is present; otherwise the previous image
        // stays.
        if (vo.passenger != null) {
            Glide.with(getContext())
                .load(TypeUtil.safeString(vo.passenger.face))
                .into(viewHolder.mIvAvatar);
        }

        // Time and addresses are written before the status check. An order with a missing status
        // still updates them, while the status, buttons, extras and price keep their old values.
        viewHolder.mTvTime.setText(vo.getStrDepartTime());
        viewHolder.mTvStart.setText(TypeUtil.safeString(vo.originAddress));
        viewHolder.mTvEnd.setText(TypeUtil.safeString(vo.destAddress));

        String statusNotice;
        String status;

        boolean showPrice;
        boolean statusSelected;
        int actionCode;

        Integer mainStatus = vo.mainStatus;
        if (mainStatus == null || vo.subStatus == null) {
            showToast("订单状态异常");
            return;
        }

        // Each branch assigns all five locals that the view updates below read. Main status 90, 40
        // and 30 are decided by mainStatus, and every other main status is decided by subStatus.
        switch (mainStatus) {
            case 90:
                //已取消
                showPrice = false;
                actionCode = 2;
                // subStatus 90301 labels the order closed instead of cancelled. The label also
                // goes into the notice, for example getCancelObject() + "已取消该订单，原因：" + reason when
                // cancelReason is set.
                status = vo.subStatus == 90301 ? "已关闭" : "已取消";
                statusNotice = TextUtils.isEmpty(vo.cancelReason) ?
                    vo.getCancelObject() + status + "该订单" :
                    vo.getCancelObject() + status + "该订单，原因：" + vo.cancelReason;
                statusSelected = false;

                // A cancelled order with a positive driver fare is reconsidered by payStatus.
                // Null, or any value other than 200 and 400, shows the price with code 2. 200
                // marks it unpaid, highlights the status and uses code 4, so remind and
                // confirmation buttons appear. 400 keeps the price hidden.
                if (vo.drvTotalFare != null && vo.drvTotalFare > 0) {

                    if (vo.payStatus == null) {
                        actionCode = 2;
                        showPrice = true;
                        statusSelected = false;
                    } else if (vo.payStatus == 200) {
                        actionCode = 4;
                        statusSelected = true;
                        status = "未支付";
                        showPrice = true;
                    } else if (vo.payStatus != 400){
                        actionCode = 2;
                        showPrice = true;
                        statusSelected = false;
                    } else {
                        actionCode = 2;
                        showPrice = false;
                        statusSelected = false;
                    }
                }

                break;
            case 40:
                //已完成
                showPrice = true;
                actionCode = 2;
                status = "已支付";
                statusNotice = "行程已完成，费用已支付";
                statusSelected = false;
                break;
            case 30:
                //费用已确认
                showPrice = true;
                actionCode = 4;
                status = "未支付";
                statusNotice = "行程已完成，费用已确认";
                statusSelected = true;
                break;
            default:
                // Unknown subStatus values fall to the last case, which shows a blank status and
                // notice with only the two basic buttons.
                switch (vo.subStatus) {
                    case 20100:
                        //未开始
                        showPrice = false;
                        actionCode = 3;
                        status = "未开始";
                        statusNotice = getDepartureHint(vo);
                        statusSelected = true;
                        break;
                    case 20200:
                        //去接乘客
                        showPrice = false;
                        actionCode = 2;
                        status = "进行中";
                        statusNotice = "已出发去接乘客，未到达上车地点";
                        statusSelected = true;
                        break;
                    case 20300:
                        //到达上车地点
                        showPrice = false;
                        actionCode = 3;
                        status = "进行中";
                        statusNotice = "已到达上车地点，等待乘客上车";
                        statusSelected = true;
                        break;
                    case 20400:
                        //乘客上车
                        showPrice = false;
                        actionCode = 2;
                        status = "进行中";
                        statusNotice = "乘客已上车，正在前往目的地";
                        statusSelected = true;
                        break;
                    case 20500:
                        //到达目的地
                        showPrice = false;
                        actionCode = 2;
                        status = "未支付";
                        statusNotice = "已到达目的地，费用未确认";
                        statusSelected = true;
                        break;
                    default:
                        showPrice = false;
                        actionCode = 2;
                        status = "";
                        statusNotice = "";
                        statusSelected = false;
                        break;
                }
                break;
        }

        // The selected state is true for the unfinished and unpaid cases above and false for
        // finished, cancelled or unknown ones.
        viewHolder.mTvStatus.setText(status);
        viewHolder.mTvStatus.setSelected(statusSelected);
        viewHolder.mTvStatusNotice.setText(statusNotice);

        // Action codes 3 and 4 add their buttons. Every status gets the contact and complain
        // buttons.
        adapter.setAll(buildButtons(actionCode, vo));

        // Tip and remark are refreshed for every status.
        updateMoreInfo(vo);

        // The price shown is the driver fare, with null treated through safeDouble. Otherwise both
        // price views are passed to setGone.
        if (showPrice) {
            showPrice(TypeUtil.safeDouble(vo.drvTotalFare));
        } else {
            setGone(viewHolder.mTvPrice, viewHolder.mTvPriceDetail);
        }
    }

    /**
     * The list always starts with the contact and complain buttons, in that order. Code 3 adds
     * 出发 (an order not yet started, 20100) and cancel; code 4 adds the remind, disabled unless
     * canHurryPay is 1, and the cash confirmation.
     */
    private List<OrderBtnVO> buildButtons(int actionCode, OrderVO orderVO) {
        List<OrderBtnVO> orderBtnDataList = new ArrayList<>();
        orderBtnDataList.add(new OrderBtnVO(actionCodeOne, "联系客服"));
        orderBtnDataList.add(new OrderBtnVO(actionCodeTwo, "投诉"));

        // 出发 is added before 取消订单, so it comes first among the code 3 buttons.
        if (actionCode == 3 && orderVO.subStatus == 20100) {
            orderBtnDataList.add(new OrderBtnVO(actionCodeSix, "出发"));
        }
        if (actionCode == 3) {
            orderBtnDataList.add(new OrderBtnVO(actionCodeThree, "取消订单"));
        }
        if (actionCode == 4) {
            OrderBtnVO remind = new OrderBtnVO(actionCodeFour, "向客户催款");
            // A null canHurryPay also counts as disabled. The disabled remind is still listed and
            // tappable, and handleButtonAction then shows a toast instead of calling remindPay.
            remind.isDisable = orderVO.canHurryPay == null || orderVO.canHurryPay != 1;
            orderBtnDataList.add(remind);
            orderBtnDataList.add(new OrderBtnVO(actionCodeFive, "到账"));
        }

        return orderBtnDataList;
    }

    /**
     * Routes a tapped button by its type code: customer service is called, and complaint and
     * cancel open their screens for the presenter's order. Remind calls presenter.remindPay unless
     * disabled, the confirmation code opens showPayDialog, and departure opens showStartDialog.
     * isDisable matters only for remind, and unknown codes do nothing.
     */
    private void handleButtonAction(int action, boolean isDisable) {
        switch (action) {
            case actionCodeOne:
                SysConfigUtils.getInstance().callServer(getContext());
                break;
            case actionCodeTwo:
                OrderComplainActivity.start(getContext(), presenter.getOrderUuid());
                break;
            case actionCodeThree:
                // The current subStatus is passed along with the order id.
                OrderCancelActivity.start(getContext(), presenter.getOrderUuid(),
                    presenter.getOrderVO().subStatus);
                break;
            case actionCodeFour:
                if (isDisable) {
                    showToast("超过10分钟未支付，才能向乘客催款");
                } else {
                    presenter.remindPay();
                }
                break;
            case actionCodeFive:
                showPayDialog();
                break;
            case actionCodeSix:
                showStartDialog();
                break;
        }
    }

    /**
     * Makes both price views visible and writes the formatted amount with the 元 suffix. The detail
     * view's text is left as laid out.
     */
    @Override
    public void showPrice(double price) {
        showViews(viewHolder.mTvPrice, viewHolder.mTvPriceDetail);
        viewHolder.mTvPrice.setText(NumberUtil.format(price) + "元");
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Injection happens here, before onCreateView, because onCreateView uses the presenter at
        // once. OrderDetailModule receives this fragment as the view.
        DaggerOrderDetailComponent.builder()
            .appComponent(getAppComponent())
            .orderDetailModule(new OrderDetailModule(this))
            .build()
            .injectAndaOrderDetailFragment(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_phone:
                // When overTime is 1 the passenger is not called. The dialog's confirm button
                // calls customer service instead.
                if (presenter.getOrderVO().overTime == 1) {
                    new SweetAlertDialog(rootView.getContext(), 0)
                        .setTitleText("不能联系乘客了")
                        .setContentText("乘客已下车多时，不能直接联系乘客了，若有需要请联系客服。")
                        .setCancelText("取消")
                        .setConfirmText("联系客服")
                        .showCancelButton(true)
                        .setCancelClickListener(SweetAlertDialog::dismiss)
                        .setConfirmClickListener(p -> {
                            p.dismiss();
                            SysConfigUtils.getInstance().callServer(getContext());
                        })
                        .show();
                } else {
                    // Otherwise the presenter's passenger phone number is dialled directly.
                    PhoneUtil.call(getContext(), presenter.getPassengerPhone());
                }
                break;
            // Both price views open the same price breakdown, using the presenter's mode and
            // source.
            case R.id.tv_price:
            case R.id.tv_price_detail:
                PriceDetailActivity.start(
                    getContext(),
                    presenter.getOrderUuid(),
                    presenter.getPriceDetailMode(),
                    presenter.getPriceDetailSource());
                break;
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_anda_order_detail, container, false);
        // Binding must come before initViews, which uses mRecyclerView.
        ButterKnife.bind(this, rootView);

        initViews(inflater, container);

        presenter.onCreate();

        // The order id and cached OrderVO from newInstance reach the presenter after onCreate. A
        // reload is requested only when REFRESH was stored as true.
        presenter.setOrderUuid(getArguments().getString("ORDER_UUID"));
        presenter.setOrderVO((OrderVO) getArguments().getSerializable("ORDER_VO"));

        boolean refresh = getArguments().getBoolean("REFRESH", false);
        if (refresh) {
            presenter.refreshOrder();
        }

        // Posts a SocketEvent with code 103 to the default EventBus on every view creation.
        EventBus.getDefault().post(new SocketEvent(103));

        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the presenter.onCreate call made in onCreateView.
        presenter.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Subscriptions live only while the fragment is resumed; onResume subscribes again.
        presenter.unsubscribe();
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.subscribe();
    }

    /**
     * Speaks the start announcement with the origin address, or 出发地 when it is blank. It then
     * opens the ongoing-order screen with this order and finishes the host activity.
     */
    @Override
    public void onOrderBegin(String orderUuid, OrderVO value) {
        String originAddress = TextUtils.isEmpty(value.originAddress) ?
            "出发地" : value.originAddress;

        SpeechUtil.speak(getContext(),
            getString(R.string.speech_order_begin, originAddress));

        Navigate.openOrderOngoing(getContext(), orderUuid, value, true);

        getActivity().finish();
    }

    @Override
    public void onCostUpdate(String orderUuid, double price) {
        // Hands the new price to OrderPayActivity through its startForUpdate entry, with true as
        // the last argument.
        OrderPayActivity.startForUpdate(getContext(), orderUuid, price, true);
    }

    /**
     * Header card views, filled by ButterKnife.bind in the constructor. showOrder, updateMoreInfo
     * and showPrice write to them.
     */
    static class ViewHolder {
        @BindView(R.id.tv_time)
        TextView mTvTime;
        @BindView(R.id.iv_avatar)
        CircleImageView mIvAvatar;
        @BindView(R.id.tv_start)
        TextView mTvStart;
        @BindView(R.id.tv_end)
        TextView mTvEnd;
        @BindView(R.id.layout_info)
        LinearLayout mLayoutInfo;
        @BindView(R.id.iv_phone)
        ImageView mIvPhone;
        @BindView(R.id.tv_more1)
        TextViewPlus mTvMore1;
        @BindView(R.id.tv_more2)
        TextViewPlus mTvMore2;
        @BindView(R.id.layout_more)
        LinearLayout mLayoutMore;
        @BindView(R.id.tv_status)
        TextView mTvStatus;
        @BindView(R.id.tv_status_notice)
        TextView mTvStatusNotice;
        @BindView(R.id.tv_price)
        TextView mTvPrice;
        @BindView(R.id.tv_price_detail)
        TextView mTvPriceDetail;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
