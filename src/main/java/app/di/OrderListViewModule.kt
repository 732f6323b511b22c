/*
 * Holds an OrderListView and returns that same instance through the read-only view property.
 */
package app.di

import app.view.OrderListView

class OrderListViewModule(private val mView: OrderListView) {

    val view: OrderListView
        get() = mView

}
