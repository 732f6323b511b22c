package anda.travel.driver.data.entity;

/**
 * Server data (read by fastjson): one feedback the driver sent, with the reply if there is one.
 */
public class FeedBackEntity {
    public String uuid;
    public String content;
    public String reply;
    public long createTime;
}
