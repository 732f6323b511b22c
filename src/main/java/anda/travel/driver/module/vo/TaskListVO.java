package anda.travel.driver.module.vo;

import anda.travel.driver.data.entity.TaskListEntity;
import anda.travel.utils.DateUtil;
import anda.travel.utils.TypeUtil;

import java.util.Date;

/**
 * A task as the list shows it: title, the period it runs and its state.
 */
public class TaskListVO {
    String uuid;
    String title;
    Integer status;
    String progress;
    Long startTime;
    Long endTime;

    public static TaskListVO createFrom(TaskListEntity entity) {
        return fill(new TaskListVO(), entity);
    }

    static <T extends TaskListVO> T fill(T vo, TaskListEntity entity) {
        vo.uuid = entity.uuid;
        vo.title = entity.title;
        vo.status = entity.status;
        vo.progress = entity.progress;
        vo.startTime = entity.startTime;
        vo.endTime = entity.endTime;
        return vo;
    }

    public String getUuid() {
        return uuid;
    }

    public String getTitleStr() {
        return TypeUtil.getValue(title);
    }

    /** "yyyy-MM-dd ~ yyyy-MM-dd", or "" when the server gives no period. */
    public String getDurationStr() {
        if (startTime == null || endTime == null) {
            return "";
        }
        return DateUtil.formatDate(new Date(startTime), "yyyy-MM-dd") + " ~ "
                + DateUtil.formatDate(new Date(endTime), "yyyy-MM-dd");
    }

    /** 1 = under way, 2 = done, anything else = ended. */
    public String getStatusStr() {
        if (status == null) {
            return "";
        }
        return status == 1 ? "进行中" : status == 2 ? "已完成" : "已结束";
    }

    public String getProgress() {
        return TypeUtil.getValue(progress);
    }
}
