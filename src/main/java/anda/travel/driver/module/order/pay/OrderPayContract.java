/*
 * Defines the contract between the payment screen and its presenter. The view shows loading state,
 * messages, the available pay types, WeChat pay info and the balance. The presenter loads the pay
 * types, holds the selected pay type through a getter and setter, checks the balance and starts a
 * payment either with a given type or through pay.
 */
package anda.travel.driver.module.order.pay;

import anda.travel.driver.common.impl.IBasePresenter;
import anda.travel.driver.common.impl.IBaseView;
import anda.travel.driver.data.entity.PayTypeEntity;
import anda.travel.driver.data.entity.WxpayInfo;

import android.content.Context;

import java.util.List;

public interface OrderPayContract {

    interface View extends IBaseView<Presenter> {

        void showLoading();

        void hideLoading();

        Context getContext();

        void showMessage(String message);

        void showPayTypes(List<PayTypeEntity> payTypes);

        void showWxpayInfo(WxpayInfo wxpayInfo);

        void showBalance(double balance);

    }

    interface Presenter extends IBasePresenter {

        /**
         * 准备支付类型
         */
        void loadPayTypes();

        void pay();

        /**
         * 获取当前支付类型
         */
        String getPayType();
        /**
         * 设置当前支付类型
         */
        void setPayType(String payType);

        /**
         * 当前账号是否专车司机
         */
        boolean getIsDependDriver();

        /**
         * 获取预支付信息
         */
        void payWithType(String payType);

        /**
         * 检查用户余额
         */
        void checkBalance();

    }
}
