/*
 * Presenter for setting a reservation time window. The start and end pickers store their choices
 * in the ReservationHolder singleton, so every picker and the submit read the same values.
 * loadSavedTimes restores the times from DriverSessionStore, and a successful submitReservation
 * writes the mode and times back there. A failed submit plays a spoken message and passes the
 * error to handleError.
 */
package app.order2

import app.activity.BasePresenter
import app.activity.DriverApi
import app.common.DebugConfig as AppConfig
import app.common.DriverSessionStore
import app.dialog.DateTimePickerDialog
import contract.ReservationView
import com.draroza.library.AppPage
import retrofit2.Response as ResponseWrapper
import com.draroza.library.network.RxUtil
import com.draroza.library.utils.AnalyticsUtils
import com.draroza.library.utils.CalendarDate
import com.draroza.library.utils.Logger
import com.draroza.library.utils.TtsManager
import java.util.Calendar
import io.reactivex.disposables.Disposable as b

class ReservationPresenter(
    private val mOrderApi: DriverApi,
    /**MVP View*/
    private val mView: ReservationView
) : BasePresenter() {

    /**提交预约时间*/
    fun submitReservation() {
        // An unset time is sent as 0; for example, with no end chosen, endMillis is 0 and the
        // string "0" is sent.
        val startMillis: Long = ReservationHolder.startTime?.timeMillis ?: 0
        val endMillis: Long = ReservationHolder.endTime?.timeMillis ?: 0
        AnalyticsUtils.onEvent(AppPage.APP_SET_REMINDTYPE.name)

        val disposable: b = mOrderApi.setRemindType(
            mView.getModeValue(),
            startMillis.toString(),
            endMillis.toString()


        ).compose(RxUtil.applySchedulers()).doOnSubscribe { mView.showLoadingView() }
            .doFinally { mView.hideLoadingView() }.subscribe({ strWrapper: ResponseWrapper<String> ->
                DriverSessionStore.listeningMode = mView.getModeValue()
                // Session values are written only after the server accepts the request, so a
                // failed submit keeps the previously saved window.
                DriverSessionStore.appointStartTime = startMillis
                DriverSessionStore.appointEndTime = endMillis
                mView.onSaveSuccess(strWrapper.body())
            }, { error: Throwable ->
                TtsManager.speak("设置失败")
                handleError(error, mView)
            })
        requestManager.add(disposable)
    }

    /**显示预约结束时间的选择框*/
    fun showEndPicker() {
        val currentTime = Calendar.getInstance()
        // The limit is two calendar days from now at the current clock time; through
        // isEarlierThan, a start on that day still passes if its hour is before 23.
        currentTime.add(Calendar.DATE, 2)
        val maxVO = CalendarDate.fromMillis(currentTime.timeInMillis)
        // With no start chosen the check passes, because isEarlierThan treats null as earlier.
        if (!isEarlierThan(ReservationHolder.startTime, maxVO)) {
            mView.toast("预约设置时间只能在3天内")
            return
        }
        val dialog = DateTimePickerDialog(mView.getCurrentContext()) { dialog1: DateTimePickerDialog, date: CalendarDate? ->
            dialog1.release()
            ReservationHolder.endTime = date
            mView.setEndTime(ReservationHolder.endTime?.formatDayHour())
        }.setMaxDate(ReservationHolder.startTime).setMinDate(ReservationHolder.endTime).build()
        dialog.show()
    }

    /**显示预约开始时间的选择框*/
    fun showStartPicker() {

        val dialog = DateTimePickerDialog(
            mView.getCurrentContext()
        ){ dialog1: DateTimePickerDialog?, date: CalendarDate? ->
            dialog1!!.release()
            ReservationHolder.startTime = date
            mView.setStartTime(ReservationHolder.startTime!!.formatDayHour())
            // A start at or after the current end clears the end; for example, with the end at
            // 10:00, a new start at 10:00 drops the end and blanks its label.
            if (ReservationHolder.endTime != null && ReservationHolder.endTime!!.timeMillis <= ReservationHolder.startTime!!.timeMillis) {
                ReservationHolder.endTime = null
                mView.setEndTime("")
            }
        }.setMinDate(ReservationHolder.startTime).build()
        dialog.show()
    }


    /**
     * Compares year, then month, then day; on the same day it ignores maxVO's hour and only
     * requires e1's hour to be below 23. For example, e1 on the max day at 22:00 gives true, at
     * 23:00 gives false, and any earlier day gives true.
     */
    fun isEarlierThan(e1: CalendarDate?, maxVO: CalendarDate): Boolean {
        return if (e1 == null) true else if (e1.year < maxVO.year) true else if (e1.year == maxVO.year) if (e1.month < maxVO.month) true else if (e1.month == maxVO.month) if (e1.day < maxVO.day) true else if (e1.day == maxVO.day) e1.hour < 23 else false else false else false
    }

    /**清除选择的结束时间*/
    fun clearEndSelection() {
        ReservationHolder.endTime = null
        ReservationHolder.clearStartLabel(null)
    }

    /**清除选择的开始时间*/
    fun clearStartSelection() {
        ReservationHolder.startTime = null
        ReservationHolder.clearEndLabel(null)
    }

    fun loadSavedTimes() {
        Logger.logWithTag(
            AppConfig.allTagList[2],
            "onCreate: 当前的预约开始时间：：：："+ DriverSessionStore.appointStartTime
        )
        ReservationHolder.startTime = CalendarDate.fromMillis(DriverSessionStore.appointStartTime)
        ReservationHolder.endTime = CalendarDate.fromMillis(DriverSessionStore.appointEndTime)
        val currentTimeMillis = System.currentTimeMillis()
        // Saved times that are already in the past are dropped, so an expired value is not shown;
        // the view then receives an empty string for any unset time.
        if (ReservationHolder.startTime != null && currentTimeMillis > ReservationHolder.startTime!!.timeMillis) {
            ReservationHolder.startTime = null
        }
        if (ReservationHolder.endTime != null && currentTimeMillis > ReservationHolder.endTime!!.timeMillis) {
            ReservationHolder.endTime = null
        }
        mView.setStartTime(
            if (ReservationHolder.startTime == null) "" else ReservationHolder.startTime!!.formatDayHour())
        mView.setEndTime(
            if (ReservationHolder.endTime == null) "" else ReservationHolder.endTime!!.formatDayHour())
    }
}
