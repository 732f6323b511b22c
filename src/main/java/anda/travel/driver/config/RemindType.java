package anda.travel.driver.config;

/**
 * Which new orders the driver wants to hear of: all, real-time only, or booked only (the value the
 * server stores as remindType).
 */
public enum RemindType {
    ALL(1), REALTIME(2), APPOINT(3);

    private final int type;

    RemindType(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
