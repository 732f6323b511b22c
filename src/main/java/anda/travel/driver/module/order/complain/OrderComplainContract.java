/*
 * Pairs the complaint screen's view with its presenter. The presenter is given an order id, loads
 * the complaint reasons and the current complaint status, and submits the chosen reason. The view
 * shows the reason list, the result of a submission, or an existing complaint with its handling
 * result.
 */
package anda.travel.driver.module.order.complain;

import anda.travel.driver.common.impl.IBasePresenter;
import anda.travel.driver.common.impl.IBaseView;
import anda.travel.driver.data.entity.ComplainEntity;

import java.util.List;

public interface OrderComplainContract {

    interface View extends IBaseView<Presenter> {

        void showComplainSubmitted(String orderId, String submitMsg);

        void showComplainStatus(String orderId, String submitMsg, String complainResult, boolean isHandling);

        void showComplainMsgList(List<ComplainEntity> msgList);
    }

    interface Presenter extends IBasePresenter {

        void setOrderId(String orderId);

        String getOrderId();

        void submitComplain(String complainContent);

        void reqComplainMsg();

        void checkComplainStatus();
    }
}
