package anda.travel.driver.data.entity;

import java.io.Serializable;

/**
 * Server data (read by fastjson): one passenger's comment on an order.
 */
public class AndaCommentEntity implements Serializable {
    public String uuid;
    public String orderUuid;
    public int score;
    public String content;
    public long createTime;
}
