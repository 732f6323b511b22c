package anda.travel.driver.data.entity;

import java.util.List;

/**
 * Server data (read by fastjson): one page of bills and the total of the period.
 */
public class BillEntity {
    public double total;
    public List<BillItemEntity> bills;
}
