package util

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * The one date helper (callers also name it datetime.DateUtils, date.DateUtil, util.DateFormatUtil).
 * Server times read "yyyy-MM-dd HH:mm:ss".
 */
object DateUtils {
    private const val SERVER_PATTERN = "yyyy-MM-dd HH:mm:ss"

    fun format(date: Date, pattern: String): String = SimpleDateFormat(pattern, Locale.CHINA).format(date)

    fun formatDate(millis: Long, pattern: String): String = format(Date(millis), pattern)

    fun parse(text: String, pattern: String): Date = SimpleDateFormat(pattern, Locale.CHINA).parse(text)!!

    /** Millis of a server time; 0 when it is empty or unreadable. */
    fun parseMillis(text: String?): Long =
        if (text.isNullOrEmpty()) 0L else try { parse(text, SERVER_PATTERN).time } catch (e: Exception) { 0L }

    /** The date of a server time (millis, or the server pattern); null when it is empty or unreadable. */
    fun getDate(text: String?): Date? {
        if (text.isNullOrEmpty()) return null
        text.toLongOrNull()?.let { return Date(it) }
        return try { parse(text, SERVER_PATTERN) } catch (e: Exception) { null }
    }

    /** A date as formatTime shows it; "" for none. */
    fun getTime(date: Date?): String = if (date == null) "" else formatTime(date.time)

    /** "今天 HH:mm", "明天 HH:mm", otherwise "MM月dd日 HH:mm". */
    fun formatTime(millis: Long): String {
        val day = Calendar.getInstance().apply { timeInMillis = millis }
        val today = Calendar.getInstance()
        val days = day.get(Calendar.DAY_OF_YEAR) - today.get(Calendar.DAY_OF_YEAR)
        val sameYear = day.get(Calendar.YEAR) == today.get(Calendar.YEAR)
        return when {
            sameYear && days == 0 -> "今天 " + formatDate(millis, "HH:mm")
            sameYear && days == 1 -> "明天 " + formatDate(millis, "HH:mm")
            else -> formatDate(millis, "MM月dd日 HH:mm")
        }
    }

    val formatter = Formatter()

    class Formatter {
        fun formatTime(pattern: String, millis: Long): String = formatDate(millis, pattern)

        /** The weekday, e.g. "星期一". */
        fun formatDate(date: Date): String = format(date, "EEEE")
    }
}
