package anda.travel.driver.data.entity;

/**
 * Server data (read by fastjson): one question of the help center, with its answer.
 */
public class ProblemEntity {
    public String uuid;
    public String title;
    public String content;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }
}
