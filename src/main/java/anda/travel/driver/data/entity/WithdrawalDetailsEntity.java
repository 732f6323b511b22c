package anda.travel.driver.data.entity;

/**
 * Server data (read by fastjson): one withdrawal in detail.
 */
public class WithdrawalDetailsEntity {
    public String cashUuid;
    public double money;
    public long createTime;
    public int statue;
    public String accountBank;
    public String bankcard;
    public String remark;
}
