/*
 * Declares the contract a component uses to inject dependencies into a HomeFragment.
 */
package app.di

import com.draroza.driverclient.fragment.HomeFragment

interface HomeFragmentInjector {

    fun inject(fragment :HomeFragment)
}
