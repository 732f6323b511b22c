package di

import contract.OrderGrabView

/** Keeps the new-order panel for the component that builds its presenter. */
class OrderPopModule(private val view: OrderGrabView) {
    fun getView(): OrderGrabView = view
}
