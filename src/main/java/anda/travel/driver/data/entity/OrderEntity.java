package anda.travel.driver.data.entity;

import java.io.Serializable;

/**
 * An order as the server gives it.
 */
public class OrderEntity implements Serializable {
    public String uuid;
    public String busiId;
    public String vehLvId;
    public Integer typeTime;
    public Long departTime;
}
