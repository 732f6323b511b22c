package anda.travel.driver.data.entity;

import java.io.Serializable;

/**
 * Server data (read by fastjson): one passenger's rating of an order: the score and what was written.
 */
public class AndaCommentEntity implements Serializable {
    public String uuid;
    public String orderUuid;
    public Double score;
    public String content;
    public Long createTime;
}
