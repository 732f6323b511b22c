/*
 * Declares the contract a component uses to inject dependencies into a DutyFragment.
 */
package app.di

import com.draroza.driverclient.fragment.DutyFragment

interface DutyFragmentInjector {

    fun inject(fragment :DutyFragment)
}
