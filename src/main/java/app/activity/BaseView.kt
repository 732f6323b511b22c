/*
 * Lists the screen operations a presenter may call: loading and wait indicators, toasts and the
 * current Context.
 */
package app.activity

import android.content.Context

interface BaseView<T> {
    /**
     * Default implementation, so implementers without an order need not override it.
     */
    fun getOrderUUId(): String
        = ""

    /**
     * 刷新完成
     */
    fun onRefreshComplete() {}

    /**
     * 显示加载进度
     */
    fun showLoadingView()

    /**
     * A nullable title is allowed here.
     */
    fun showLoadingView(title: String?)

    /**
     * 隐藏加载进度
     */
    fun hideLoadingView()

    /**
     * 获取上下文
     */
    fun getCurrentContext(): Context

    /**
     * 显示等待对话框
     */
    fun showWaitDialog(title: String?)

    /**
     * 隐藏等待对话框
     */
    fun hideWaitDialog()

    /**
     * 弹出提示文案的快捷方法
     */
    fun toast(msg: String?)
}
