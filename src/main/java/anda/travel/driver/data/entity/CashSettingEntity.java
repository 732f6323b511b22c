package anda.travel.driver.data.entity;

import anda.travel.utils.NumberUtil;

/**
 * Server data (read by fastjson): the wallet's cash setting (balance, limits, notice, whether withdrawal is open).
 */
public class CashSettingEntity {
    public Double balance;
    public Double canCashAmount;
    public Double minCash;
    public Double maxCash;
    public String remark;
    public Integer isWithdraw;

    public String getStrBalance() {
        return NumberUtil.formatMoney(balance == null ? 0 : balance);
    }

    public boolean isWithdrawClickable() {
        return isWithdraw != null && isWithdraw == 1;
    }

    public String getRemark() {
        return remark == null ? "" : remark;
    }
}
