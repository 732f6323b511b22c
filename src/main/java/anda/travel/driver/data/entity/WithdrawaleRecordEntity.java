package anda.travel.driver.data.entity;

/**
 * Server data (read by fastjson): one withdrawal of the record list.
 */
public class WithdrawaleRecordEntity {
    public String cashUuid;
    public double money;
    public long date;
    public int statue;
}
