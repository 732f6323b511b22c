package anda.travel.driver.data.entity;

/**
 * Server data (read by fastjson): one task of token/task/detail, the list's fields plus its
 * requirement, award and description (content).
 */
public class TaskDetailEntity extends TaskListEntity {
    public String requirement;
    public String award;
    public String content;
}
