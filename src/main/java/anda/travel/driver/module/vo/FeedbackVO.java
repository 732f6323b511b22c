package anda.travel.driver.module.vo;

import anda.travel.driver.data.entity.FeedBackEntity;

/**
 * One feedback row: the text, the reply, whether the row is opened.
 */
public class FeedbackVO {
    public String content;
    public String reply;
    public long createTime;
    public boolean isOpen;

    public static FeedbackVO createFrom(FeedBackEntity e) {
        FeedbackVO vo = new FeedbackVO();
        vo.content = e.content;
        vo.reply = e.reply;
        vo.createTime = e.createTime;
        return vo;
    }
}
