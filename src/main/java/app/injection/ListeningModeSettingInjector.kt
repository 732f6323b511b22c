/*
 * Declares one inject method that takes a ListeningModeSettingActivity and returns nothing.
 */
package app.injection

import com.draroza.driverclient.activity.ListeningModeSettingActivity

interface ListeningModeSettingInjector {
    fun inject(activity: ListeningModeSettingActivity)
}
