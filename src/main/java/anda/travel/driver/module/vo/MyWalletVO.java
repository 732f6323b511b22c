/*
 * Holds the wallet balance from a DriverEntity; a null entity or a null balance gives 0.
 * getStrBalance formats it with NumberUtil.formatMoney.
 */
package anda.travel.driver.module.vo;

import anda.travel.driver.data.entity.DriverEntity;
import anda.travel.utils.NumberUtil;

/**
 * The wallet's balance as the wallet screen shows it.
 */
public class MyWalletVO {
    public double balance;

    public static MyWalletVO createFrom(DriverEntity e) {
        MyWalletVO vo = new MyWalletVO();
        vo.balance = e == null || e.balance == null ? 0 : e.balance;
        return vo;
    }

    public String getStrBalance() {
        return NumberUtil.formatMoney(balance);
    }
}
