package anda.travel.driver.module.vo;

import anda.travel.driver.data.entity.BillEntity;
import anda.travel.driver.data.entity.BillItemEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * One page of bills and the period's total, as the bill screen shows them.
 */
public class BillVO {
    public double total;
    public List<BillIitemVO> bills = new ArrayList<>();

    public static BillVO createFrom(BillEntity e) {
        BillVO vo = new BillVO();
        if (e != null) {
            vo.total = e.total;
            if (e.bills != null) {
                for (BillItemEntity item : e.bills) {
                    vo.bills.add(BillIitemVO.createFrom(item));
                }
            }
        }
        return vo;
    }
}
