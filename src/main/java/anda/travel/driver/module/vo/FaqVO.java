package anda.travel.driver.module.vo;

import anda.travel.driver.data.entity.ProblemEntity;

import java.io.Serializable;

/**
 * One question of the help center, passed to its page.
 */
public class FaqVO implements Serializable {
    public String title;
    public String content;

    public static FaqVO createFrom(ProblemEntity e) {
        FaqVO vo = new FaqVO();
        vo.title = e.getTitle();
        vo.content = e.getContent();
        return vo;
    }
}
