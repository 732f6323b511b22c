/*
 * Contract pairing a fare-rules presenter with a view whose only duty is to display a list of
 * PriceRulesBean; the presenter declares loading, refreshing and order-id methods.
 */
package anda.travel.driver.module.order.price;

import anda.travel.driver.common.impl.IBasePresenter;
import anda.travel.driver.common.impl.IBaseView;
import anda.travel.driver.data.entity.PriceRulesBean;

import java.util.List;

public interface PriceRulesContract {
    interface Presenter extends IBasePresenter {
        void loadRulesByType();

        void loadRules();

        void refreshRules();

        void setOrderId(String orderId);

        String getOrderId();
    }

    interface View extends IBaseView<Presenter>{
        void showRules(List<PriceRulesBean> list);
    }
}
