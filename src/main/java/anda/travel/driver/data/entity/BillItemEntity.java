package anda.travel.driver.data.entity;

/**
 * Server data (read by fastjson): one bill.
 */
public class BillItemEntity {
    public String uuid;
    public int type;
    public double money;
    public long createTime;
    public String remark;
}
