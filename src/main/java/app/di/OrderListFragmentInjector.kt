/*
 * Declares the contract a component uses to inject dependencies into an OrderListFragment.
 */
package app.di

import com.draroza.driverclient.fragment.OrderListFragment

interface OrderListFragmentInjector {

   fun inject(fragment: OrderListFragment)
}
