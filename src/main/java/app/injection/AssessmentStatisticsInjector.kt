/*
 * Declares one inject method that takes an AssessmentStatisticsActivity and returns nothing.
 */
package app.injection

import com.draroza.driverclient.activity.AssessmentStatisticsActivity

interface AssessmentStatisticsInjector {
    fun inject(activity: AssessmentStatisticsActivity)
}
