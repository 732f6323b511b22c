package anda.travel.driver.module.vo;

import anda.travel.driver.data.entity.DriverEntity;

/**
 * What the withdrawal form shows of the driver: name, amount that can be withdrawn, card.
 */
public class WithdrawalVO {
    public String driverName;
    public Double canCashAmount;
    public String bankcard;

    public static WithdrawalVO createFrom(DriverEntity e) {
        WithdrawalVO vo = new WithdrawalVO();
        if (e != null) {
            vo.driverName = e.name;
            vo.canCashAmount = e.canCashAmount;
            vo.bankcard = e.bankcard;
        }
        return vo;
    }
}
