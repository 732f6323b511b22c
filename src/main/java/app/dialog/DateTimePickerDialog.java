/*
 * Shows a two-wheel picker for a day and an hour, and reports the chosen moment through
 * OnDateSelectedListener. Callers set the optional min and max dates, then call build, which
 * inflates the layout and fills the wheels through bindViews, and then call show. Because build
 * reads the dates, setting them later does not change the wheels until build runs again.
 * buildDayOptions fills the shared days list, and every later step indexes into it with dayIndex
 * and hourIndex, which the wheel listeners keep current. The confirm click turns the selected day
 * and hour into a CalendarDate.
 */
package app.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.draroza.library.utils.CalendarDate;
import com.draroza.library.widget.wheel.hh.WheelView;

import com.draroza.driverclient.R.id;
import com.draroza.driverclient.R.layout;
import com.draroza.driverclient.R.style;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import adapter.ArrayWheelAdapter;

public class DateTimePickerDialog implements View.OnClickListener {
    public Context context;
    public AlertDialog dialog;

    public WheelView dayWheel;
    public WheelView hourWheel;
    /**
     * These are positions in days and in the current day's hour labels; both start at 0 and the
     * wheel listeners update them.
     */
    public int dayIndex;
    public int hourIndex;

    /**
     * Only bindViews reads these, during build: minDate picks the initial selection, and maxDate
     * sets the first listed day and its earliest hour.
     */
    public CalendarDate minDate;
    public CalendarDate maxDate;

    public OnDateSelectedListener listener;
    /**
     * Days offered by the day wheel, in order; buildDayOptions rebuilds the list, and it is empty
     * when no day qualifies.
     */
    public List<DateItem> days = new ArrayList<>();

    public DateTimePickerDialog(Context context, OnDateSelectedListener listener) {
        this.context = context;
        this.listener = listener;
    }

    /**
     * Each call inflates a new view and creates a new dialog, recomputing the days from the
     * current time.
     */
    public DateTimePickerDialog build() {
        AlertDialog.Builder builder = new AlertDialog.Builder(context, style.date_picker_dialog);
        View dialogView = LayoutInflater.from(context).inflate(layout.dialog_date_time_picker, null);
        bindViews(dialogView);
        builder.setView(dialogView);
        dialog = builder.create();
        return this;
    }

    /**
     * Dismisses the dialog if one exists and drops the dialog and context references, so show does
     * nothing afterwards.
     */
    public void release() {
        if (dialog != null) {
            dialog.dismiss();
        }
        dialog = null;
        context = null;
    }

    public final void bindViews(View dialogView) {
        dialogView.findViewById(id.confirm).setOnClickListener(this);
        dayWheel = dialogView.findViewById(id.wheel_day);
        hourWheel = dialogView.findViewById(id.wheel_hour);

        String[] dayOptions = buildDayOptions();
        dayWheel.setViewAdapter(new ArrayWheelAdapter<>(context, dayOptions));
        // indexOfDate falls back to 0 when minDate's day is not listed.
        dayIndex = this.minDate == null ? 0 : indexOfDate(this.minDate);
        dayWheel.setCurrentItem(dayIndex);

            // With no listed days, the hour wheel shows one blank option, and the guard keeps
            // days.get away from an empty list.
            String[] hourOptions = dayIndex < days.size() ? days.get(dayIndex).getHourOptions() : placeholderOptions();
        hourWheel.setViewAdapter(new ArrayWheelAdapter<>(context, hourOptions));
        // Example: if day 0 starts at 15 and minDate.hour is 17, the hour index is 2; an hour
        // outside the day's labels gives 0.
        hourIndex = this.minDate == null || dayIndex >= days.size() ? 0 : hourIndexOf(this.minDate.hour);
        hourWheel.setCurrentItem(hourIndex);

        // The listeners are added after the initial setCurrentItem calls, so those first
        // selections never reach onDayChanged.
        dayWheel.addChangingListener((viewWheel, oldValue, newValue) -> onDayChanged(viewWheel, oldValue, newValue));
        hourWheel.addChangingListener((viewWheel, oldValue, newValue) -> onHourChanged(viewWheel, oldValue, newValue));
    }

    /**
     * Builds the day list from the max date (or now, when no max is set) up to a cutoff two days
     * after now. The first day keeps only the hours after max's hour, and up to two following days
     * get all 24 hours. Example with no max at 14:30 on day D: D offers 15 to 23, then D+1 and D+2
     * offer 00 to 23, giving labels for three days.
     */
    public final String[] buildDayOptions() {
        days.clear();
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DATE, 2);
        DateItem today = DateItem.fromCalendar(calendar);
        long maxMillis = System.currentTimeMillis();
        if (this.maxDate != null) {
            maxMillis = this.maxDate.timeMillis;
        }
        calendar.setTimeInMillis(maxMillis);
        DateItem max = DateItem.fromCalendar(calendar);
        // isOnOrAfter is true when max falls on or before the cutoff day, so a max later than the
        // cutoff leaves days empty and returns one blank option.
        if (!max.isOnOrAfter(today)) {
            return placeholderOptions();
        }
        // Hours start one after max's hour; if max's hour is 23 this gives 24, and the first day
        // is left out.
        int startHour = calendar.get(Calendar.HOUR_OF_DAY);
        startHour += 1;
        if (startHour < 24) {
            String[] options = hoursFrom(startHour);
            max.setHours(startHour, options);
            days.add(max);
        }
        String[] afterHours = allHours();
        // Each following day is added only while it is on or before the cutoff; for example, a max
        // on D+1 adds D+1 and D+2 and stops at D+3.
        for (int index = 0; index < 2; ++index) {
            calendar.add(Calendar.DATE, 1);
            DateItem nextDay = DateItem.fromCalendar(calendar);
            if (!nextDay.isOnOrAfter(today)) {
                break;
            }
            // All following days share one array of 24 labels, so moving between them needs no new
            // adapter.
            nextDay.setHours(0, afterHours);
            days.add(nextDay);
        }
        if (days.size() == 0) {
            return placeholderOptions();
        }
        String[] options = new String[days.size()];
        for (int index = 0; index < days.size(); ++index) {
            options[index] = days.get(index).formatDay();
        }
        return options;
    }

    /**
     * Returns 0 for null, empty or non-numeric text, so the blank placeholder reads as hour 0.
     */
    public static int parseIntOrZero(String str) {
        if (TextUtils.isEmpty(str)) {
            return 0;
        }
        try {
            return Integer.valueOf(str);
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * One listed day, holding a 1-based month, its hour labels and the hour of its first label;
     * startHour stays 0 unless setHours is called.
     */
    public static class DateItem {
        public int year;
        public int month;
        public int day;
        public String[] hourOptions;
        public int startHour;

        public static DateItem fromCalendar(Calendar calendar) {
            DateItem item = new DateItem();
            item.year = calendar.get(Calendar.YEAR);
            item.month = calendar.get(Calendar.MONTH) + 1;
            item.day = calendar.get(Calendar.DAY_OF_MONTH);
            return item;
        }

        public String[] getHourOptions() {
            // A day without hour labels offers the single blank placeholder.
            return hourOptions == null ? defaultOptions() : hourOptions;
        }

        public int getStartHour() {
            return startHour;
        }

        public String formatDay() {
            // Two-digit day of the month, e.g. 5 gives 05; the label holds no month.
            return day < 10 ? ("0" + day) : String.valueOf(day);
        }

        /**
         * Compares year, then month, then day, and returns true when this date is the same as or
         * earlier than other; e.g. the 3rd against the 5th of the same month gives true.
         */
        public boolean isOnOrAfter(DateItem other) {
            if (this.year > other.year) {
                return false;
            } else if (this.year < other.year) {
                return true;
            } else {
                if (this.month > other.month) {
                    return false;
                } else if (this.month < other.month) {
                    return true;
                } else {
                    if (this.day > other.day) {
                        return false;
                    } else {
                        return true;
                    }
                }
            }
        }

        public void setHours(int startHour, String[] optionsText) {
            this.startHour = startHour;
            this.hourOptions = optionsText;
        }
    }

    private void onDayChanged(WheelView wheels, int oldIndex, int newIndex) {
        this.dayIndex = newIndex;
        // Only day 0 can have a shortened hour list, so the adapter is rebuilt only when the
        // selection moves onto or off index 0; moves between later days keep the same labels and
        // index.
        if ((oldIndex == 0 && newIndex > 0)
                || (oldIndex > 0 && newIndex == 0)) {
            // hourIndex still points into the old day's labels here, so computeHourIndex has to
            // run before the adapter is replaced.
            this.hourIndex = computeHourIndex(oldIndex, newIndex);
            hourWheel.setViewAdapter(new ArrayWheelAdapter<>(context, days.get(this.dayIndex).getHourOptions()));
            hourWheel.setCurrentItem(this.hourIndex);
        }
    }

    /**
     * Finds the same hour in the new day's labels by reading the old day's selected label and
     * subtracting the new day's start hour. Example: an old day starting at 15 with index 2 reads
     * 17, and a new day starting at 0 gives index 17. Going back from 10 to a day starting at 15
     * gives -5, which is clamped to 0. Any exception also gives 0.
     */
    public final int computeHourIndex(int oldIndex, int newIndex) {
        try {
            int itemHour = parseIntOrZero(days.get(oldIndex).getHourOptions()[hourIndex]);
            int oldStartHour = days.get(newIndex).getStartHour();
            int offset = itemHour - oldStartHour;
            return offset >= 0 ? offset : 0;
        } catch (Exception ignore) {
            return 0;
        }
    }

    private void onHourChanged(WheelView wheels, int oldIndex, int newIndex) {
        this.hourIndex = newIndex;
    }

    public static String[] defaultOptions() {
        return placeholderOptions();
    }

    /**
     * Labels 00 to 23 for a full day.
     */
    public final String[] allHours() {
        int totalHours = 24;
        String[] options = new String[totalHours];
        for (int index = 0; index < totalHours; ++index) {
            options[index] = index < 10 ? ("0" + index) : String.valueOf(index);
        }
        return options;
    }

    /**
     * A single blank label, so the wheel still has one item to show.
     */
    public static String[] placeholderOptions() {
        return new String[]{
                ""
        };
    }

    /**
     * Zero-padded labels from startHour to 23, e.g. 20 gives 20, 21, 22, 23; a start of 24 or more
     * returns null, and a negative start counts from 0.
     */
    public final String[] hoursFrom(int startHour) {
        int totalHours = 24;
        if (startHour >= totalHours) {
            return null;
        } else if (startHour < 0) {
            startHour = 0;
        }
        int count = totalHours - startHour;
        String[] options = new String[count];
        for (int index = 0; index < count; ++index) {
            int hour = startHour + index;
            options[index] = hour < 10 ? ("0" + hour) : String.valueOf(hour);
        }
        return options;
    }

    /**
     * Finds the listed day matching the date's year, month and day; no match, or an empty list,
     * gives index 0.
     */
    public final int indexOfDate(CalendarDate date) {
        if (days.isEmpty()) {
            return 0;
        }
        for (int index = 0; index < days.size(); ++index) {
            DateItem item = days.get(index);
            if (date.year == item.year && date.month == item.month && date.day == item.day) {
                return index;
            }
        }
        return 0;
    }

    /**
     * Turns an hour into a position in the selected day's labels; this needs a valid dayIndex,
     * which bindViews checks first, and hours out of range give 0.
     */
    public final int hourIndexOf(int hour) {

        DateItem item = days.get(dayIndex);
        int index = hour - item.getStartHour();
        if (index < 0 || index >= item.getHourOptions().length) {
            return 0;
        }
        return index;
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == id.confirm) {
            if (listener != null) {
                // With no listed days, nothing is reported.
                if (dayIndex >= days.size()) {
                    return;
                }
                DateItem item = days.get(dayIndex);
                // The blank placeholder parses as hour 0.
                int hour = parseIntOrZero(item.getHourOptions()[hourIndex]);
                // Only year, month, day and hour are set, so minutes, seconds and milliseconds
                // keep the current time's values; the month goes back to Calendar's 0-based form.
                Calendar calendar = Calendar.getInstance();
                calendar.set(Calendar.YEAR, item.year);
                calendar.set(Calendar.MONTH, item.month - 1);
                calendar.set(Calendar.DAY_OF_MONTH, item.day);
                calendar.set(Calendar.HOUR_OF_DAY, hour);
                long millis = calendar.getTimeInMillis();
                listener.onDateSelected(this, CalendarDate.fromMillis(millis));
            }
        }
    }

    public interface OnDateSelectedListener {
        void onDateSelected(DateTimePickerDialog dialog, CalendarDate date);
    }

    /**
     * Takes effect on the wheels only if called before build.
     */
    public DateTimePickerDialog setMinDate(CalendarDate date) {
        this.minDate = date;
        return this;
    }

    public DateTimePickerDialog setMaxDate(CalendarDate date) {
        this.maxDate = date;
        return this;
    }

    /**
     * Does nothing before build has created the dialog, or after release.
     */
    public void show() {
        if (dialog != null) {
            dialog.show();
        }
    }
}
