package anda.travel.driver.module.order.cancel;

import anda.travel.driver.common.impl.IBasePresenter;
import anda.travel.driver.common.impl.IBaseView;
import anda.travel.driver.data.entity.CancelReasonEntity;

import java.util.List;

/**
 * The cancel-order screen: the reasons to choose from, and the cancel itself.
 */
public interface OrderCancelContract {

    interface View extends IBaseView<Presenter> {
        void showReasons(List<CancelReasonEntity> reasons);

        void cancelSuccess();
    }

    interface Presenter extends IBasePresenter {
        void setOrderUuid(String orderUuid);

        void cancel(CancelReasonEntity reason);
    }
}
