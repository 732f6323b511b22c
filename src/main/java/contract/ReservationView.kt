package contract

import app.activity.BaseView

/** The listening-mode screen, as ReservationPresenter drives it. */
interface ReservationView : BaseView<Any> {
    /** The chosen mode's code (ReportMode.code: 1 all, 2 real-time, 3 appointment). */
    fun getModeValue(): Int

    fun setStartTime(start: String?)

    fun setEndTime(end: String?)

    fun onSaveSuccess(message: String?)
}
