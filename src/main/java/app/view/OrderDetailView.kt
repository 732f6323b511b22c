package app.view

import app.activity.BaseView

/** The identity check of the forgotten-password steps (phone and ID card), as OrderDetailPresenter drives it. */
interface OrderDetailView : BaseView<Any> {
    fun getPhone(): String

    fun getIdCard(): String

    fun onCodeSent(phone: String?)
}
