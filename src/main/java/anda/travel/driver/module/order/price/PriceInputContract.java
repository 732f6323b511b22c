package anda.travel.driver.module.order.price;

import anda.travel.driver.common.impl.IBasePresenter;
import anda.travel.driver.common.impl.IBaseView;
import anda.travel.driver.data.entity.OrderCostEntity;
import anda.travel.driver.module.vo.OrderVO;
import anda.travel.driver.module.vo.PassengerVO;

/**
 * 费用输入
 */

public interface PriceInputContract {

  /**
   * Presenter for the fare entry screen. It loads fare items and order detail, submits the fare
   * and submits the order, all for the id given to setOrderId.
   */
  interface Presenter extends IBasePresenter {
    /**
     * 提交费用
     *
     * @param fareText 应收车费
     */
    void submitFare(String fareText, int highwayFare, int bridgeFare, int parkingFare);

    /**
     * 获取费用明细
     */
    void loadFareItems();

    /**
     * 提交订单
     */
    void submitOrder();

    /**
     * 获取订单详情
     */
    void loadOrderDetail();

    /**
     * Every request uses this id, so it must be set before loading starts.
     */
    void setOrderId(String orderId);

    String getOrderId();
  }

  interface View extends IBaseView<Presenter> {
    /**
     * 展示费用
     *
     * @param costEntity CostEntity
     */
    void showFareItems(OrderCostEntity costEntity);

    /**
     * 展示已提交的订单
     *
     * @param orderVO OrderVO
     */
    void showOrderSubmitted(OrderVO orderVO);

    /**
     * 展示已更新的订单
     *
     * @param orderVO OrderVO
     */
    void showOrderUpdate(OrderVO orderVO);

    /**
     * 展示已提交的费用
     *
     * @param orderVO   OrderVO
     * @param feeNeeded 应收车费
     */
    void showFareSubmitted(OrderVO orderVO, double feeNeeded);

    /**
     * 展示乘客信息
     *
     * @param passengerVO PassengerVO
     */
    void showPassenger(PassengerVO passengerVO);


    /**
     * Called with order detail after loading, after a matching push, and after a failed fare
     * submission.
     */
    void showOrderDetail(OrderVO orderVO);

    /**
     * Lets the view return to its input state after a fare is rejected locally or its submission
     * fails.
     */
    void resetState();
  }
}
