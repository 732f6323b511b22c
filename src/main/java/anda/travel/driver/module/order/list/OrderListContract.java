/*
 * Defines the order list contract. The presenter loads a numbered page of orders or one order's
 * detail. The view receives a replacing first page or an appended later page, ends its loading
 * indicators, and shows a detail.
 */
package anda.travel.driver.module.order.list;

import anda.travel.driver.common.impl.IBasePresenter;
import anda.travel.driver.common.impl.IBaseView;
import anda.travel.driver.module.vo.OrderSummaryVO;
import anda.travel.driver.module.vo.OrderVO;

import java.util.List;

public interface OrderListContract {
    interface Presenter extends IBasePresenter {
        void reqOrderList(int page);

        void reqOrderDetail(String orderId);
    }

    interface View extends IBaseView<Presenter> {
        void showOrderList(List<OrderSummaryVO> list);

        void appendOrderList(List<OrderSummaryVO> list);

        void hideLoading();

        void onLoadComplete();

        void showOrderDetail(OrderVO vo);
    }
}
