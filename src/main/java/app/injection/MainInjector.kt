/*
 * Declares one inject method that takes a MainActivity and returns nothing.
 */
package app.injection

import com.draroza.driverclient.MainActivity

interface MainInjector {
    fun inject(activity: MainActivity)
}
