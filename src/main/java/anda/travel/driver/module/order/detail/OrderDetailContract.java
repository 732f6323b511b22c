/*
 * Declares the two sides of the order detail screen's view/presenter pair. The view shows the pay
 * and start dialogs, the order and its price, and reacts when the order begins. The presenter runs
 * the pay, start, remind and refresh actions and holds the order uuid, order object, cost,
 * passenger and car type that the view reads back when it builds its screens and starts other
 * activities.
 */
package anda.travel.driver.module.order.detail;

import anda.travel.driver.common.impl.IBasePresenter;
import anda.travel.driver.common.impl.IBaseView;
import anda.travel.driver.data.entity.OrderCostEntity;
import anda.travel.driver.module.vo.OrderVO;
import anda.travel.driver.module.vo.PassengerVO;

public interface OrderDetailContract {

    interface View extends IBaseView<Presenter> {
        /**
         * 弹出支付弹框
         */
        void showPayDialog();

        /**
         * 弹出开始行程弹框
         */
        void showStartDialog();

        /**
         * The second argument is a double despite its name; OrderDetailFragment implements this as
         * a no-op.
         */
        void onCostUpdate(String uuid, double orderView);

        /**
         * 开始行程回调
         *
         * @param uuid      行程uuid
         * @param orderView 行程实体
         */
        void onOrderBegin(String uuid, OrderVO orderView);

        void showPrice(double price);

        /**
         * 显示OrderVO
         *
         * @param order 行程实体
         */
        void showOrder(OrderVO order);
    }

    interface Presenter extends IBasePresenter {

        /**
         * 确认支付信息
         *
         * @param payType 支付类型
         */
        void confirmPayType(int payType);

        /**
         * 开始行程
         */
        void startOrder();

        /**
         * 提醒乘客
         */
        void remindPassenger();

        void refresh();

        /**
         * 获取行程订单uuid
         *
         * @return 行程订单uuid
         */
        String getOrderUuid();

        String getPassengerPhone();

        void setOrderUuid(String orderUuid);

        OrderVO getOrder();

        void setOrder(OrderVO orderView);

        String getCarType();

        OrderCostEntity getOrderCost();

        PassengerVO getPassenger();

        /**
         * Error and loading hooks are declared on the presenter itself rather than on the view.
         */
        void onError(Throwable e, Integer status);

        void setLoading(boolean isLoading);
    }
}
