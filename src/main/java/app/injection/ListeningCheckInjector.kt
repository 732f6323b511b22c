/*
 * Declares one inject method that takes a ListeningCheckActivity and returns nothing.
 */
package app.injection

import com.draroza.driverclient.activity.ListeningCheckActivity

interface ListeningCheckInjector {
    fun inject(activity: ListeningCheckActivity)
}
