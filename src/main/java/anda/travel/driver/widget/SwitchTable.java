/*
 * Steps a period backward or forward, either by calendar month or by Monday-to-Sunday week, and
 * passes each new period with the title TextView to a DateListener. Month mode keeps a full
 * yyyy-MM-dd date in currentMonth and shows its yyyy-MM part. Week mode keeps startDay and endDay
 * as yyyy.MM.dd strings and gives them to the listener in dashed form through toDashDate. Forward
 * steps stop at the period holding the construction day. setMode carries the position across: a
 * month becomes the week holding currentMonth's date, and a week becomes the month of its Monday.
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
 * <p>左右切换月份或周</p>
 */
public class SwitchTable extends RelativeLayout implements View.OnClickListener {

    private RelativeLayout leftLayout;
    private RelativeLayout rightLayout;
    private TextView titleView;
    private TextView dateText;

    // 当前的月份
    private String currentMonth;
    // 周开始时间
    private String startDay;
    // 周结束时间
    private String endDay;

    // 今天
    private String today;
    // 初始周开始时间
    private String monthEnd;
    // 初始周结束时间
    private String initialEndDay;


    private DateListener dateListener;

    /**
     * These are instance constants, not static, and they are the values setMode accepts: 0 for
     * week, 1 for month.
     */
    public final int MODE_WEEK = 0;
    public final int MODE_MONTH = 1;

    // 当前的模式
    private int mode = MODE_MONTH;

    /**
     * Month state uses the dashed format and week state the dotted one. Parsing a string with the
     * other pattern makes parseDate return null.
     */
    private String DATE_FORMAT = "yyyy-MM-dd";
    private String DATE_FORMAT_DOTTED = "yyyy.MM.dd";


    public SwitchTable(Context context) {
        this(context, null);
    }

    public SwitchTable(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwitchTable(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    /**
     * 初始化布局
     */
    private void initViews() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.view_switch_table, null);
        leftLayout = (RelativeLayout) view.findViewById(R.id.rl_left);
        rightLayout = (RelativeLayout) view.findViewById(R.id.rl_right);
        titleView = (TextView) view.findViewById(R.id.tv_text1);
        dateText = (TextView) view.findViewById(R.id.tv_text2);
        leftLayout.setOnClickListener(this);
        rightLayout.setOnClickListener(this);

        addView(view);

        //初始化
        Date date = new Date();
        // Today's dashed date seeds both the month cursor and the today value that moveToNext
        // compares against.
        String dateStart = formatDate(date, DATE_FORMAT);
        currentMonth = dateStart;
        today = dateStart;
        // The title shows "0.0" until something else sets it; listeners receive this view on every
        // change.
        titleView.setText("0.0");
        dateText.setText(currentMonth.substring(0, 7));
        // The current week's Monday is stored as both startDay and monthEnd, and week mode later
        // uses monthEnd as its forward limit. endDay is six days later, the Sunday.
        String weekStartDate = getWeekStartDate(parseDate(currentMonth, DATE_FORMAT));
        startDay = weekStartDate;
        monthEnd = weekStartDate;
        endDay = addDays(weekStartDate, 6);
        initialEndDay = endDay;
    }


    @Override
    public void onClick(View v) {
        // The host context must be a BaseActivity. Taps its isFastClick rates as too fast are
        // dropped before any step.
        if (((BaseActivity) getContext()).isFastClick()) {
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
    }


    /**
     * 滑动到下一个日期段
     */
    private void moveToNext() {
        if (mode == MODE_MONTH) {
            // Forward stops once the shown yyyy-MM equals today's, and a toast reports that there
            // is no newer data.
            if (currentMonth.substring(0, 7).equals(today.substring(0, 7))) {
                ToastUtil.getInstance().showToast(R.string.no_more_new_data);
                return;
            }
            // addMonths keeps the day of month where the calendar allows, so currentMonth stays a
            // full date rather than a month start.
            currentMonth = addMonths(parseDate(currentMonth, DATE_FORMAT), 1);
            dateText.setText(currentMonth.substring(0, 7));
            if (dateListener != null) {
                dateListener.onDateChanged(titleView, currentMonth.substring(0, 7));
            }
        } else {
            // monthEnd holds this week's Monday, so equality means the shown week is the current
            // one.
            if (startDay.equals(monthEnd)) {
                ToastUtil.getInstance().showToast(R.string.no_more_new_data);
                return;
            }
            // The next week starts the day after the current endDay, and both strings stay in the
            // dotted format addDays works with.
            startDay = addDays(endDay, 1);
            endDay = addDays(startDay, 6);
            dateText.setText("(" + startDay + " - " + endDay + ")");
            if (dateListener != null) {
                dateListener.onDateRangeChanged(titleView, toDashDate(startDay), toDashDate(endDay));
            }
        }
    }

    /**
     * 退回到上个日期段
     */
    private void moveToPrevious() {
        if (mode == MODE_MONTH) {
            // Backward moves have no lower bound in either mode.
            currentMonth = addMonths(parseDate(currentMonth, DATE_FORMAT), -1);
            dateText.setText(currentMonth.substring(0, 7));
            if (dateListener != null) {
                dateListener.onDateChanged(titleView, currentMonth.substring(0, 7));
            }
        } else {
            // Order matters: endDay is derived from the old startDay first, so from a Monday
            // start, endDay becomes the Sunday before it. startDay then becomes the Monday six
            // days earlier than that.
            endDay = addDays(startDay, -1);
            startDay = addDays(endDay, -6);
            dateText.setText("(" + startDay + " - " + endDay + ")");
            if (dateListener != null) {
                dateListener.onDateRangeChanged(titleView, toDashDate(startDay), toDashDate(endDay));
            }
        }
    }

    /**
     * 设置模式
     *
     * @param pattern 0week
     *                1month
     */
    public void setMode(int pattern) {
        // Any value other than MODE_MONTH takes the week branch. Each call reports the period to
        // the listener even when the mode does not change. mode is assigned only at the end so the
        // branches can test the previous mode.
        if (pattern == MODE_MONTH) {
            if (mode == MODE_MONTH) {
                dateText.setText(currentMonth.substring(0, 7));
            } else {
                // Leaving week mode, the month is the one holding the week's Monday, so a week
                // spanning two months maps to the earlier one.
                Date date = parseDate(startDay, DATE_FORMAT_DOTTED);
                currentMonth = formatDate(date, DATE_FORMAT);
                dateText.setText(currentMonth.substring(0, 7));
            }
            if (dateListener != null) {
                dateListener.onDateChanged(titleView, currentMonth.substring(0, 7));
            }
        } else {
            if (mode == MODE_MONTH) {
                // Entering week mode, the week is the Monday-to-Sunday span holding currentMonth's
                // full date.
                startDay = getWeekStartDate(parseDate(currentMonth, DATE_FORMAT));
                endDay = addDays(startDay, 6);
                dateText.setText("(" + startDay + " - " + endDay + ")");
            } else {
                dateText.setText("(" + startDay + " - " + endDay + ")");
            }

            if (dateListener != null) {
                dateListener.onDateRangeChanged(titleView, toDashDate(startDay), toDashDate(endDay));
            }
        }
        mode = pattern;
    }

    /**
     * Both callbacks also receive the title TextView together with the new period.
     */
    public interface DateListener {
        /**
         * 月份发生变化
         *
         * @param date yyyy-MM
         */
        void onDateChanged(TextView titleView, String date);

        /**
         * 周日期发生变化
         *
         * @param startDay yyyy-MM-dd
         * @param endDay   yyyy-MM-dd
         */
        void onDateRangeChanged(TextView titleView, String startDay, String endDay);
    }


    /**
     * 将yyyy.MM.dd格式时间转换为yyyy-MM-dd
     */
    public String toDashDate(String inputDate) {
        // Parses the dotted form and re-formats it with dashes, so only the separators change.
        Date date = parseDate(inputDate, DATE_FORMAT_DOTTED);
        return formatDate(date, DATE_FORMAT);
    }

    /**
     * 获取开始时间（周一），格式yyyy.MM.dd
     */
    private String getWeekStartDate(Date date) {
        //将传入时间date转化为Calendar类型
        Calendar cDay = Calendar.getInstance();
        cDay.setTime(date);
        String sDay = formatDate(date, DATE_FORMAT_DOTTED);
        // Calendar numbers the days from Sunday as 1 to Saturday as 7. Each offset moves back to
        // that week's Monday, and Sunday goes back six days, so weeks run Monday to Sunday. A
        // Wednesday (4) uses -2.
        int currentDay = cDay.get(Calendar.DAY_OF_WEEK);
        int start = 0;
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
        sDay = formatDate(cDay.getTime(), DATE_FORMAT_DOTTED);
        return sDay;
    }

    /**
     * 获取当月的最后一天。
     *
     * @param intputdate time format: yyyy-MM-dd
     * @return time format: yyyy-MM-dd
     */
    public String getLastDayOfMonth(String intputdate) {
        String resultDate;
        SimpleDateFormat simp = new SimpleDateFormat("yyyy-MM-dd");
        Calendar cd = Calendar.getInstance();
        Date date = parseDate(intputdate, DATE_FORMAT);
        cd.setTime(date);
        // Setting the day to 1 before asking for the actual maximum makes the maximum reflect the
        // input's month, for example 29 for February of a leap year.
        cd.set(Calendar.DATE, 1);// change to first day of month
        cd.set(Calendar.DATE, cd.getActualMaximum(Calendar.DATE));// change to last day of month
        resultDate = simp.format(cd.getTime());
        return resultDate;
    }

    private String formatDate(Date date, String format) {
        SimpleDateFormat sdf = new SimpleDateFormat(format);
        return sdf.format(date);
    }

    /**
     * 解析失败时返回null
     */
    private Date parseDate(String dateStr, String pattern) {
        // Returns null when the text does not match the pattern; the stack trace is printed and
        // the error is not rethrown.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(pattern);
        Date date = null;
        try {
            date = simpleDateFormat.parse(dateStr);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date;
    }

    /**
     * 添加月份
     *
     * @return yyyy-MM-dd
     */
    private String addMonths(Date date, int num) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // Calendar.add clamps the day when the target month is shorter, so the 31st moved into a
        // 30-day month becomes the 30th.
        calendar.add(Calendar.MONTH, num);
        return formatDate(calendar.getTime(), DATE_FORMAT);
    }


    /**
     * 添加天数
     *
     * @return yyyy.MM.dd
     */
    private String addDays(String date, int num) {
        Date date1 = parseDate(date, DATE_FORMAT_DOTTED);
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date1);
        // Adding to DAY_OF_YEAR rolls over month and year ends, so six days from late December
        // lands in January.
        calendar.add(Calendar.DAY_OF_YEAR, num);
        return formatDate(calendar.getTime(), DATE_FORMAT_DOTTED);
    }


    public String getEndDay() {
        return endDay;
    }

    public String getMonth() {
        // Returns yyyy-MM even though currentMonth holds a full date.
        return currentMonth.substring(0, 7);
    }

    /**
     * The start and end days are in yyyy.MM.dd, unlike the dashed values passed to the listener.
     */
    public String getStartDay() {
        return startDay;
    }

    public TextView getTitleView() {
        return titleView;
    }


    public void setDateListener(DateListener dateListener) {
        this.dateListener = dateListener;
    }
}
