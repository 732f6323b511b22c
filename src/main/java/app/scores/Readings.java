package app.scores;

/** Further int accessors implemented by MetricRecord. */
public interface Readings {
    /**
     * Each accessor here is backed by a StyleableIds field that MetricRecord reads on every call.
     */
    int readI();
    int readN();
    int readO();
    int readQ();
    int readDZero();
    int readG();
}
