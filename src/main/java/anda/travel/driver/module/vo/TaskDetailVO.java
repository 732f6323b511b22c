/*
 * Extends the task list row with requirement, award and content text, and adds the detail screen's
 * progress percent and time-of-day range. createFrom fills the shared fields through fill before
 * it sets the three detail fields.
 */
package anda.travel.driver.module.vo;

import anda.travel.driver.data.entity.TaskDetailEntity;
import anda.travel.utils.DateUtil;
import anda.travel.utils.TypeUtil;

import java.util.Date;

/**
 * A task as its detail screen shows it.
 */
public class TaskDetailVO extends TaskListVO {
    String requirement;
    String award;
    String content;

    public static TaskDetailVO createFrom(TaskDetailEntity entity) {
        // Needs a non-null entity, because both fill and the lines below read its fields directly.
        TaskDetailVO vo = fill(new TaskDetailVO(), entity);
        vo.requirement = entity.requirement;
        vo.award = entity.award;
        vo.content = entity.content;
        return vo;
    }

    /** Done out of total, in percent, from progress "done/total" (0 when it can't be read). */
    public int getPercent() {
        // Progress "3/5" gives 60. "1/3" gives 33, because integer division drops the remainder.
        // "7/5" is capped at 100.
        String[] parts = getProgress().split("/");
        try {
            int total = Integer.parseInt(parts[1].trim());
            return total <= 0 ? 0 : Math.min(100, Integer.parseInt(parts[0].trim()) * 100 / total);
        } catch (RuntimeException e) {
            return 0;
        }
    }

    /** "HH:mm ~ HH:mm" of the period, or "". */
    public String getTimeStr() {
        if (startTime == null || endTime == null) {
            return "";
        }
        return DateUtil.formatDate(new Date(startTime), "HH:mm") + " ~ "
                + DateUtil.formatDate(new Date(endTime), "HH:mm");
    }

    public String getRequirement() {
        return TypeUtil.getValue(requirement);
    }

    public String getAward() {
        return TypeUtil.getValue(award);
    }

    public String getContent() {
        return TypeUtil.getValue(content);
    }
}
