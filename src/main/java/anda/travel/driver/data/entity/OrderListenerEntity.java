package anda.travel.driver.data.entity;

/**
 * The driver's order-listening setting: remind type and the time range of booked orders.
 */
public class OrderListenerEntity {
    public int remindType;
    public String appointTimeStart;
    public String appointTimeEnd;

    public int getRemindType() {
        return remindType;
    }

    /** Start of the booked-order window in ms, or null when none is set. */
    public Long getStartTime() {
        return toMillis(appointTimeStart);
    }

    /** End of the booked-order window in ms, or null when none is set. */
    public Long getEndTime() {
        return toMillis(appointTimeEnd);
    }

    private static Long toMillis(String time) {
        try {
            return time == null || time.isEmpty() ? null : Long.valueOf(time);
        } catch (NumberFormatException e) {
            return null;
        }
    }
}
