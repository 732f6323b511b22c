package anda.travel.driver.module.vo;

import anda.travel.driver.data.entity.OrderEntity;

import java.io.Serializable;
import java.util.Locale;

/**
 * An order as the screens show it, made from the server's OrderEntity.
 */
public class OrderVO implements Serializable {
    public String uuid;
    public Integer typeTime;
    public Long departTime;
    public String originAddress;
    public String destAddress;
    public String remark;
    public Double tip;
    private boolean distribute;
    private boolean redistribute;
    private Integer loops;
    private Integer loopCnt;

    public static OrderVO createFrom(OrderEntity entity) {
        if (entity == null) {
            return null;
        }
        OrderVO vo = new OrderVO();
        vo.uuid = entity.uuid;
        vo.typeTime = entity.typeTime;
        vo.departTime = entity.departTime;
        return vo;
    }

    public String getOriginAddress() {
        return originAddress == null ? "" : originAddress;
    }

    public String getDestAddress() {
        return destAddress == null ? "" : destAddress;
    }

    public String getStrTip() {
        return tip == null || tip <= 0 ? "" : String.format(Locale.CHINA, "%.2f", tip);
    }

    public void setDistribute(boolean distribute) {
        this.distribute = distribute;
    }

    public boolean isDistribute() {
        return distribute;
    }

    public void setRedistribute(boolean redistribute) {
        this.redistribute = redistribute;
    }

    public boolean isRedistribute() {
        return redistribute;
    }

    public void setLoops(Integer loops) {
        this.loops = loops;
    }

    public void setLoopCnt(Integer loopCnt) {
        this.loopCnt = loopCnt;
    }
}
