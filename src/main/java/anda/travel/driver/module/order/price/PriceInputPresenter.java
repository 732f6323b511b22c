/*
 * Presenter behind the fare-entry screen. It loads an order's fare items and details from
 * OrderRepository, validates the fare the driver types and sends it with highway, bridge and
 * parking amounts, and submits the order, handing each result or error to the view. Every request
 * is added to the inherited subscriptions, and orderId must be set before subscribe because every
 * call passes it. Event-bus pushes reload the fare items or, for this order and only while
 * subscribed, the order detail.
 */
package anda.travel.driver.module.order.price;

import anda.travel.driver.R;
import anda.travel.driver.common.BasePresenter;
import anda.travel.driver.data.order.OrderRepository;
import anda.travel.driver.data.user.UserRepository;
import anda.travel.driver.event.OrderEvent;
import anda.travel.driver.module.vo.OrderVO;
import anda.travel.driver.socket.SocketPushContent;
import anda.travel.utils.RxUtil;

import android.text.TextUtils;

import java.util.HashMap;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PriceInputPresenter extends BasePresenter implements PriceInputContract.Presenter {

  PriceInputContract.View view;

  OrderRepository orderRepository;

  UserRepository userRepository;
  /**
   * Set through setOrderId and null until then; it is sent as is to every repository call.
   */
  String orderId;

  /**
   * True between subscribe and unsubscribe; pushes for this order reload the detail only while it
   * is set.
   */
  boolean orderSubscribed;

  @Inject
  public PriceInputPresenter(PriceInputContract.View view, OrderRepository orderRepository, UserRepository userRepository) {
    this.view = view;
    this.orderRepository = orderRepository;
    this.userRepository = userRepository;
  }

  /**
   * Unparseable or null text returns 0, which submitFare then rejects; for example "12.5" gives
   * 12.5 and "abc" gives 0.
   */
  private double parseFare(String fee) {
    try {
      return Double.valueOf(fee);
    } catch (Exception e) {
      return 0;
    }
  }

  @Override
  public void subscribe() {
    super.subscribe();
    orderSubscribed = true;
    loadFareItems();
    loadOrderDetail();
  }

  /**
   * Must be called for onOrderEvent to receive OrderEvent posts, and should be paired with
   * unregister.
   */
  public void register() {
    EventBus.getDefault().register(this);
  }

  public void unregister() {
    EventBus.getDefault().unregister(this);
  }

  @Override
  public void setOrderId(String orderId) {
    this.orderId = orderId;
  }

  @Override
  public void loadFareItems() {
    subscriptions.add(orderRepository.reqFareItems(orderId)
            .compose(RxUtil.applySchedulers())
            .subscribe(costEntity -> view.showFareItems(costEntity),
                    error -> handleError(error, R.string.network_error, view, userRepository))
    );
  }

  @Override
  public void submitOrder() {
    subscriptions.add(orderRepository.contToServer(orderId)
            .map(OrderVO::createFrom)
            .compose(RxUtil.applySchedulers())
            .doOnSubscribe(() -> view.showLoadingNow(false))
            .doAfterTerminate(() -> view.dismissLoading())
            .subscribe(orderVO -> view.showOrderSubmitted(orderVO),
                    error -> handleError(error, R.string.network_error, view, userRepository))
    );
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onOrderEvent(OrderEvent event) {
    Object content;
    switch (event.type) {
      case 100:
        loadFareItems();
        break;
      case 20203:
        content = event.obj;
        if (content == null) {
          return;
        }
        // Pushes for other orders are ignored; the content is cast without a check, so type 20203
        // must carry a SocketPushContent.
        if (!((SocketPushContent) content).data.orderId.equals(orderId)) {
          return;
        }
        if (orderSubscribed) {
          loadOrderDetail();
        }
        break;
    }
  }

  @Override
  public void unsubscribe() {
    super.unsubscribe();
    orderSubscribed = false;
  }

  @Override
  public String getOrderId() {
    return orderId;
  }

  @Override
  public void loadOrderDetail() {
    subscriptions.add(orderRepository.reqOrderDetail(orderId, true)
            .map(OrderVO::createFrom)
            .compose(RxUtil.applySchedulers())
            .subscribe(orderVO -> {
              view.showOrderDetail(orderVO);
      }, error -> handleError(error, R.string.network_error, view, userRepository))
    );
  }

  @Override
  public void submitFare(String fareText, int highwayFare, int bridgeFare, int parkingFare) {
    if (TextUtils.isEmpty(fareText)) {
      view.showToast("请输入应收车费");
      view.resetState();
      return;
    }
    final double fare = parseFare(fareText);
    // Zero and negative fares stop here, as does any text parseFare could not read, since it
    // returns 0.
    if (fare <= 0) {
      view.showToast("应收车费需大于0");
      view.resetState();
      return;
    }

    // 提交费用到服务器
    final HashMap<String, String> params = new HashMap<>();
    params.put("orderUuid", orderId);
    // The parsed double is what gets sent, so input "12" goes out as "12.0".
    params.put("fare", String.valueOf(fare));
    params.put("highwayFare", String.valueOf(highwayFare));
    params.put("bridgeFare", String.valueOf(bridgeFare));
    params.put("parkingFare", String.valueOf(parkingFare));

    subscriptions.add(orderRepository.reqUpdateFare(params)
            .map(OrderVO::createFrom)
            .compose(RxUtil.applySchedulers())
            .doOnSubscribe(() -> view.showLoadingNow(true))
            .doAfterTerminate(() -> view.dismissLoading())
            .subscribe(orderVO -> view.showFareSubmitted(orderVO, fare),
                    error -> {
                      view.resetState();
                      handleError(error, R.string.network_error, view, userRepository);
                      loadOrderDetail();
                    }
            )
    );
  }
}
