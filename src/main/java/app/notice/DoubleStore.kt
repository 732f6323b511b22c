package app.notice

/**
 * Top-level, so one value is shared process-wide. It starts at 0.0.
 */
var value: Double = 0.0

/** The fee confirm page's base total (the value above), as its callers read and set it. */
object DoubleStore {
    fun getValue(): Double = value

    fun setValue(v: Double) {
        value = v
    }
}
