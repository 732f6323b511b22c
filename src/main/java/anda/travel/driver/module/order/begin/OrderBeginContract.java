/*
 * Pairs a View that renders an order, notices and button state with a Presenter that loads and
 * holds the order, exposes the order and passenger phone, and sends the pickup request, with
 * results flowing back through the View callbacks.
 */
package anda.travel.driver.module.order.begin;

import anda.travel.driver.common.impl.IBasePresenter;
import anda.travel.driver.common.impl.IBaseView;
import anda.travel.driver.module.vo.OrderVO;

public interface OrderBeginContract {

    interface View extends IBaseView<Presenter> {

        /**
         * 显示订单基本信息
         *
         * @param orderId 订单编号
         * @param order   订单
         */
        void showOrder(String orderId, OrderVO order);

        /**
         * 调度到其他司机 出现提示
         *
         * @param notice 提示
         */
        void showNotice(String notice);

        /**
         * 展示详情
         */
        void showOrderDetail(OrderVO order);

        void showEmptyView();

        /**
         * 复原按钮
         */
        void restoreButtons();
    }

    /**
     * The implementing presenter reloads the order when a request error carries the order-status
     * message, and keeps one order ID to decide whether the privacy-number notice still needs
     * showing.
     */
    interface Presenter extends IBasePresenter {
        /**
         * 加载详情
         */
        void loadDetail(boolean showLoading);

        /**
         * 订单状态错误时重新加载详情
         */
        void handleError(Throwable throwable);

        /**
         * 获取订单
         */
        OrderVO getOrder();

        /**
         * 获取乘客电话
         */
        String getPassengerPhone();

        /**
         * 保存已展示过隐私号码的提示方法
         */
        boolean saveShowAnonymous();

        /**
         * 接乘客
         */
        void requestPickUp();
    }
}
