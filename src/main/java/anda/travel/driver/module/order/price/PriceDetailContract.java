/*
 * MVP contract for the fare detail screen: the view only shows an OrderCostEntity, and the
 * presenter keeps an order uuid and offers three loads that each end in showCost.
 */
package anda.travel.driver.module.order.price;

import anda.travel.driver.common.impl.IBasePresenter;
import anda.travel.driver.common.impl.IBaseView;
import anda.travel.driver.data.entity.OrderCostEntity;

/**
 * PriceDetailContract MVP
 */

public interface PriceDetailContract {

    interface View extends IBaseView<Presenter> {
        void showCost(OrderCostEntity feeEntity);
    }

    interface Presenter extends IBasePresenter {

        /**
         * The uuid should be set before any of the load methods, since they query by it.
         */
        void setOrderUuid(String uuid);

        String getOrderUuid();

        /**
         * 获取订单费用信息
         */
        void loadOrderFare();

        /**
         * 获取订单实时费用信息
         */
        void loadRealtimeFare();

        /**
         * 获取订单费用项
         */
        void loadItems();
    }
}
