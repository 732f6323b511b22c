/*
 * Declares one inject method that takes a PassengerEvaluationActivity and returns nothing.
 */
package app.injection

import com.draroza.driverclient.activity.PassengerEvaluationActivity

interface PassengerEvaluationInjector {
    fun inject(activity: PassengerEvaluationActivity)
}
