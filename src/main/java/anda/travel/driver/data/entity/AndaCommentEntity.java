package anda.travel.driver.data.entity;

import java.io.Serializable;

/**
 * One passenger's rating of an order: the score and what was written.
 */
public class AndaCommentEntity implements Serializable {
    public String orderUuid;
    public Double score;
    public String content;
    public Long createTime;
}
