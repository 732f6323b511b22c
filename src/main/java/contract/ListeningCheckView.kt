/*
 * Contract the check presenter uses to step the screen through its stages, set each stage's status
 * text and show the result.
 */
package contract

import app.activity.BaseView
import com.draroza.library.bean.CheckResultEntity

/** The four-step listening check screen, as ListeningCheckPresenter drives it. */
interface ListeningCheckView : BaseView<Any> {
    fun resetUi()

    fun showChecking2()

    fun showChecking3()

    fun showChecking4()

    fun showCheckStopped()

    fun showCheckResult(errors: List<CheckResultEntity>)

    fun showNormalResult(modes: List<String>?)

    /**
     * Each setStatus takes a string resource id and whether that step passed as normal.
     */
    fun setStatus1(textRes: Int, isNormal: Boolean)

    fun setStatus2(textRes: Int, isNormal: Boolean)

    fun setStatus3(textRes: Int, isNormal: Boolean)

    fun setStatus4(textRes: Int, isNormal: Boolean)
}
