/*
 * Declares the callbacks a home view receives: home info, an order to open and an order status
 * result, each as a nullable entity.
 */
package app.view

import app.activity.BaseView
import com.draroza.library.bean.HomeInfoEntity
import com.draroza.library.bean.HomeOrderStatusEntity
import com.draroza.library.bean.OrderEntity

interface HomeView : BaseView<Any> {

    fun setHomeInfo(t: HomeInfoEntity?)

    fun openOrderByStatus(t: OrderEntity?)

    fun showOrderStatus(result: HomeOrderStatusEntity?)
}
