package util

import java.util.Calendar

/** Facts for the about screen. */
object AppInfo {
    /** The current year, e.g. "2026". */
    fun year(): String = Calendar.getInstance().get(Calendar.YEAR).toString()
}
