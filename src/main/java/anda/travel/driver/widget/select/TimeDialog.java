/*
 * builder() lists whole hours from a start to 23:00 two days ahead, fills a NumberPicker with
 * their texts and wraps it in an AlertDialog. show() and dismiss() use that dialog, so builder()
 * must run first. The chosen entry reaches the listener only through the confirm button.
 */
package anda.travel.driver.widget.select;

import anda.travel.driver.module.vo.TimeVO;

import android.app.AlertDialog;
import android.content.Context;
import android.widget.NumberPicker;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Picks a whole hour of an appointment range: from the hour after now (or after the range's start,
 * setStartTime) to the last hour of the day after tomorrow. builder() makes the dialog; show() shows it.
 */
public class TimeDialog {

    public interface OnTimeSelectListener {
        void onSelect(TimeDialog dialog, TimeVO time);
    }

    private final Context context;
    private final OnTimeSelectListener listener;
    private TimeVO selectTime;
    private TimeVO startTime;
    private AlertDialog dialog;

    public TimeDialog(Context context, OnTimeSelectListener listener) {
        this.context = context;
        this.listener = listener;
    }

    /** the hour shown chosen at first (none: the first one) */
    public TimeDialog setSelectTime(TimeVO selectTime) {
        this.selectTime = selectTime;
        return this;
    }

    /** the hours offered come after this one */
    public TimeDialog setStartTime(TimeVO startTime) {
        this.startTime = startTime;
        return this;
    }

    public TimeDialog builder() {
        // The later of now and the start time's timeStmap; for example, now 14:20 and a start at
        // 16:30 gives 16:30.
        long from = Math.max(System.currentTimeMillis(), startTime == null ? 0 : startTime.timeStmap);
        Calendar hour = Calendar.getInstance();
        hour.setTimeInMillis(from);
        hour.set(Calendar.MINUTE, 0);
        hour.set(Calendar.SECOND, 0);
        hour.set(Calendar.MILLISECOND, 0);
        // Cut to the whole hour, then moved one hour on: 16:30 becomes 17:00, and an exact 15:00
        // becomes 16:00.
        hour.add(Calendar.HOUR_OF_DAY, 1);
        Calendar end = Calendar.getInstance();
        // Two days ahead at 23 o'clock, keeping the current minutes and seconds, so 23:00 on that
        // day is not after it and is included.
        end.add(Calendar.DAY_OF_MONTH, 2);
        end.set(Calendar.HOUR_OF_DAY, 23);
        List<TimeVO> times = new ArrayList<>();
        for (; !hour.after(end); hour.add(Calendar.HOUR_OF_DAY, 1)) {
            times.add(TimeVO.createFrom(hour.getTimeInMillis()));
        }
        // At least one slot, so the picker's maximum is not below its minimum of 0; with no hours
        // the picker shows one blank entry and confirm does nothing.
        String[] texts = new String[Math.max(times.size(), 1)];
        texts[0] = "";
        int selected = 0;
        for (int i = 0; i < times.size(); i++) {
            texts[i] = times.get(i).getStrTime();
            // Matched by shown text; with no match or no selectTime, the first hour stays chosen.
            if (selectTime != null && texts[i].equals(selectTime.getStrTime())) selected = i;
        }
        NumberPicker picker = new NumberPicker(context);
        picker.setMinValue(0);
        picker.setMaxValue(texts.length - 1);
        picker.setDisplayedValues(texts);
        picker.setValue(selected);
        picker.setWrapSelectorWheel(false);
        dialog = new AlertDialog.Builder(context)
                .setTitle("选择时间")
                .setView(picker)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", (d, which) -> {
                    if (!times.isEmpty()) listener.onSelect(this, times.get(picker.getValue()));
                })
                .create();
        return this;
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }
}
