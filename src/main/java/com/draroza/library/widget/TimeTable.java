/*
 * Week stepper built from an inflated layout. It holds the current week as two yyyy-MM-dd strings,
 * starting with the Monday of today's week, and each tap moves both by seven days. weekOffset
 * counts weeks from today's week: 0 is now and negatives go back. A forward tap at 0 only shows a
 * toast. After each accepted tap the text is redrawn and the listener, if set, gets the new pair;
 * the first week is shown without telling it.
 */
package com.draroza.library.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.draroza.driverclient.R;
import com.draroza.library.utils.ToastManager;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import app.activity.BaseActivity;

/**
 * A week picker for the statistics screen: shows "start 至 end" of a Monday-to-Sunday week, steps back a week on
 * the left and forward on the right (not past the current week), and tells its listener the new range.
 */
public class TimeTable extends RelativeLayout implements View.OnClickListener {

    private TextView dateText;

    private String startDate;
    private String endDate;
    private int weekOffset;

    private DateListener dateListener;

    public TimeTable(Context context) {
        this(context, null);
    }

    public TimeTable(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Inflated without attaching and then added, so the layout's root becomes the only child.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.view_time_table, this, false);
        view.findViewById(R.id.rl_left).setOnClickListener(this);
        view.findViewById(R.id.rl_right).setOnClickListener(this);
        dateText = view.findViewById(R.id.tv_date);
        addView(view);

        startDate = getWeekStart(new Date());
        endDate = addDays(startDate, 6);
        showRange();
    }

    @Override
    public void onClick(View v) {
        // Taps that the host activity judges to be a double click are dropped.
        if (getContext() instanceof BaseActivity && ((BaseActivity) getContext()).isDoubleClick()) {
            return;
        }
        if (v.getId() == R.id.rl_left) {
            weekOffset--;
            // Back one week: the new end is the Sunday before the old Monday, and the new start is
            // six days before that.
            endDate = addDays(startDate, -1);
            startDate = addDays(endDate, -6);
        } else if (v.getId() == R.id.rl_right) {
            // Stepping forward from the current week would take the offset past 0, so the tap is
            // refused.
            if (weekOffset + 1 > 0) {
                ToastManager.getInstance().showToastText(getResources().getString(R.string.no_more_new_data));
                return;
            }
            weekOffset++;
            startDate = addDays(endDate, 1);
            endDate = addDays(startDate, 6);
        }
        showRange();
        if (dateListener != null) {
            dateListener.onDateChanged(startDate, endDate);
        }
    }

    private void showRange() {
        dateText.setText(startDate + getResources().getString(R.string.to) + endDate);
    }

    /**
     * Shifts a yyyy-MM-dd date by a number of days through Calendar, so month and year ends roll
     * over; text that does not parse comes back unchanged.
     */
    private static String addDays(String date, int days) {
        Calendar calendar = Calendar.getInstance();
        try {
            calendar.setTime(new SimpleDateFormat("yyyy-MM-dd").parse(date));
        } catch (ParseException e) {
            return date;
        }
        calendar.add(Calendar.DAY_OF_MONTH, days);
        return new SimpleDateFormat("yyyy-MM-dd").format(calendar.getTime());
    }

    /** The Monday of the week that holds [day]. */
    private static String getWeekStart(Date day) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(day);
        int weekday = calendar.get(Calendar.DAY_OF_WEEK);
        // Calendar counts Sunday as 1 and Monday as 2. So Wednesday (4) moves by 2 - 4 = -2 and
        // Sunday moves back 6, and both land on Monday.
        calendar.add(Calendar.DAY_OF_MONTH, weekday == Calendar.SUNDAY ? -6 : Calendar.MONDAY - weekday);
        return new SimpleDateFormat("yyyy-MM-dd").format(calendar.getTime());
    }

    public String getEndDate() {
        return endDate;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setDateListener(DateListener dateListener) {
        this.dateListener = dateListener;
    }

    public interface DateListener {
        void onDateChanged(String startDate, String endDate);
    }
}
