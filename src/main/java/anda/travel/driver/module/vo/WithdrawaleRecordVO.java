package anda.travel.driver.module.vo;

import anda.travel.driver.data.entity.WithdrawaleRecordEntity;

/**
 * One row of the withdrawal records: amount, time, state (1 waiting, 2 paid, 3 failed, 4 paying).
 */
public class WithdrawaleRecordVO {
    public String cashUuid;
    public double money;
    public long date;
    public int statue;

    public static WithdrawaleRecordVO createFrom(WithdrawaleRecordEntity e) {
        WithdrawaleRecordVO vo = new WithdrawaleRecordVO();
        vo.cashUuid = e.cashUuid;
        vo.money = e.money;
        vo.date = e.date;
        vo.statue = e.statue;
        return vo;
    }
}
