/*
 * A week picker showing a Monday-to-Sunday range in yyyy-MM-dd form, with a tap area on each side.
 * It starts on the current week, steps backward without limit and forward only up to the current
 * week, using weekOffset to count weeks from it. After each tap that passes the fast-click check,
 * the listener receives the range now shown, whether or not a step happened.
 */
package anda.travel.driver.widget;

import anda.travel.driver.R;
import anda.travel.driver.common.BaseActivity;
import anda.travel.utils.ToastUtil;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * <p>date picker</p>
 */
public class TimeTable extends RelativeLayout implements View.OnClickListener {

    private RelativeLayout leftLayout;
    private RelativeLayout rightLayout;
    private TextView dateText;

    private String startDate;
    private String endDate;
    // 0即是本周
    private int weekOffset;

    private DateListener dateListener;

    public TimeTable(Context context) {
        this(context, null);
    }


    public TimeTable(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TimeTable(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initView();

    }

    public void initView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.view_time_table, null);
        leftLayout = (RelativeLayout) view.findViewById(R.id.rl_left);
        rightLayout = (RelativeLayout) view.findViewById(R.id.rl_right);
        dateText = (TextView) view.findViewById(R.id.tv_date);
        leftLayout.setOnClickListener(this);
        rightLayout.setOnClickListener(this);

        addView(view);

        //初始化
        Date today = new Date();
        // The initial range is this week's Monday through Sunday, joined by the localized "to"
        // string.
        startDate = getWeekStart(today);
        endDate = addDays(startDate, 6);
        dateText.setText(startDate + getResources().getString(R.string.to) + endDate);
    }


    @Override
    public void onClick(View v) {
        // The host must be a BaseActivity; taps it rates as too fast are dropped without notifying
        // the listener.
        if (((BaseActivity) getContext()).isFastClick()){
            return;
        }
        switch (v.getId()) {
            case R.id.rl_left:
                moveToPrevious();
                break;
            case R.id.rl_right:
                moveToNext();
                break;
        }
        // This runs after either step, so when moveToNext refuses at the current week the listener
        // still gets the unchanged range.
        if (dateListener != null) {
            dateListener.onDateChanged(startDate, endDate);
        }
    }


    /**
     * 滑动到下一个日期段
     */
    private void moveToNext() {
        // weekOffset is 0 for the current week and negative for past weeks. The increment is
        // undone when it would go above 0, and the dates stay as they are. From -1, one tap
        // returns to 0 and a second tap shows the toast.
        weekOffset++;
        if (weekOffset > 0) {
            weekOffset = 0;
            ToastUtil.getInstance().showToast(R.string.no_more_new_data);
            return;
        }
        // The next week starts the day after endDate.
        startDate = addDays(endDate, 1);
        endDate = addDays(startDate, 6);
        dateText.setText(startDate + getResources().getString(R.string.to) + endDate);
    }

    /**
     * 退回到上个日期段
     */
    private void moveToPrevious() {
        weekOffset--;
        // Order matters: endDate is derived from the old startDate before startDate moves back six
        // more days.
        endDate = addDays(startDate, -1);
        startDate = addDays(endDate, -6);
        dateText.setText(startDate + getResources().getString(R.string.to) + endDate);
    }


    /**
     * @param date time format: yyyy-MM-dd
     * @param days days可以为正负。正数向后，负数向前
     */
    private String addDays(String date, int days) {
        Date date1 = parseDate(date);
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date1);
        // Calendar rolls over month and year boundaries, so six days after the 28th of a 30-day
        // month gives the 4th of the next month.
        calendar.add(Calendar.DAY_OF_MONTH, days);
        return formatDate(calendar.getTime());
    }

    /**
     * Returns null on text that is not yyyy-MM-dd, printing the stack trace instead of rethrowing.
     */
    private Date parseDate(String date) {
        SimpleDateFormat formatDate = new SimpleDateFormat("yyyy-MM-dd");
        Date date1 = null;
        try {
            date1 = formatDate.parse(date);
        } catch (ParseException e1) {
            e1.printStackTrace();
        }
        return date1;
    }

    private long getMillisAfterDays(String date, int days) {
        Date date1 = parseDate(date);
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date1);
        calendar.add(Calendar.DAY_OF_MONTH, days);
        return calendar.getTimeInMillis();
    }

    private String formatMillis(long millis) {
        return formatDate(new Date(millis));
    }

    private String formatDate(Date date) {
        SimpleDateFormat formatDate = new SimpleDateFormat("yyyy-MM-dd");
        return formatDate.format(date);
    }

    /**
     * 返回当前周开始时间（周一）。
     */
    private String getWeekStart(Date currentDate) {
        //将传入时间date转化为Calendar类型
        Calendar cDay = Calendar.getInstance();
        cDay.setTime(currentDate);
        String sDay = "";
        int currentDay = cDay.get(Calendar.DAY_OF_WEEK);
        int start = 0;
        // Calendar counts Sunday as 1 and Saturday as 7. Each offset moves back to Monday, and
        // Sunday steps back six days, so it ends a week rather than starting one. A Friday (6)
        // uses -4.
        switch (currentDay) {
            case 1:
                start = -6;
                break;
            case 2:
                start = 0;
                break;
            case 3:
                start = -1;
                break;
            case 4:
                start = -2;
                break;
            case 5:
                start = -3;
                break;
            case 6:
                start = -4;
                break;
            case 7:
                start = -5;
                break;
        }
        cDay.add(Calendar.DAY_OF_MONTH, start);
        //得到开始时间
        sDay = formatDate(cDay.getTime());
        return sDay;
    }

    public String getEndDate() {
        return endDate;
    }

    public String getStartDate() {
        return startDate;
    }

    /**
     * 日期发生变化时回调
     */
    public void setDateListener(DateListener dateListener) {
        this.dateListener = dateListener;
    }

    public interface DateListener {
        void onDateChanged(String startDate, String endDate);
    }

}
