/*
 * Declares a BaseView callback that receives a nullable success flag and a Boolean.
 */
package app.view

import app.activity.BaseView

interface DutyView : BaseView<Any> {

    fun showDutyStatus(isSuccessful: Boolean?, isGoWork: Boolean)
}
