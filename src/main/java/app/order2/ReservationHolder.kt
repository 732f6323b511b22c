/*
 * Singleton holder for the chosen reservation start and end times, shared by ReservationPresenter.
 */
package app.order2

import com.draroza.library.utils.CalendarDate

object ReservationHolder {
    var startTime: CalendarDate? = null
    var endTime: CalendarDate? = null

    fun clearStartLabel(text: String?) {
    }

    fun clearEndLabel(text: String?) {
    }
}
