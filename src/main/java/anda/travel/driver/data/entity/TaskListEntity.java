package anda.travel.driver.data.entity;

/**
 * Server data (read by fastjson): one task of token/task/list. progress is "done/total"; startTime
 * and endTime are milliseconds.
 */
public class TaskListEntity {
    public String uuid;
    public String title;
    public Integer status;
    public String progress;
    public Long startTime;
    public Long endTime;
}
