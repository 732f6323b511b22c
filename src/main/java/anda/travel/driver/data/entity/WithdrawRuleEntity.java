package anda.travel.driver.data.entity;

/**
 * Server data (read by fastjson): one withdrawal rule.
 */
public class WithdrawRuleEntity {
    public String title;
    public String content;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }
}
