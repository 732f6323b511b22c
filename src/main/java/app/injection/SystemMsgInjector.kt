/*
 * Declares one inject method that takes a SystemMsgActivity and returns nothing.
 */
package app.injection

import com.draroza.driverclient.activity.SystemMsgActivity

interface SystemMsgInjector {
    fun inject(activity: SystemMsgActivity)
}
