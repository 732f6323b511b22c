/*
 * Holds a DutyView and returns that same instance through the read-only view property.
 */
package app.di

import app.view.DutyView

class DutyViewModule(private val mView: DutyView) {

    val view: DutyView
        get() = mView

}
