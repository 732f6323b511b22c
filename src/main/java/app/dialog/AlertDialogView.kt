/*
 * Builds a reusable alert dialog with a title, a message, and confirm and cancel buttons, handed
 * out by the companion's obtain, which keeps one instance per context. Setters return the dialog
 * itself, so calls chain before showCentered, which sizes the window to three quarters of the
 * screen width and shows it. A button click first dismisses, and dismiss clears the shared
 * instance; then the stored listener runs, so a listener that calls obtain again gets a freshly
 * built dialog.
 */
package app.dialog

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.graphics.Point
import android.os.Build
import android.os.Handler
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import app.activity.ActivityStack
import app.databinding.DialogAlertBinding
import app.res.Drawables
import app.res.Styles

    /*
    AlertDialogView--自定义对话框
    confirmListener 确定对话框的回调函数
    cancelListener 取消对话框的回调函数
    showCentered 显示dialog
    bindClicks 按钮单击事件取消消失对话框
    */
    @SuppressLint("StaticFieldLeak")
    class AlertDialogView private constructor(context: Context?):Dialog(context!!) {
        private val binding: DialogAlertBinding = DialogAlertBinding.inflate(layoutInflater)
        private val handler = Handler()
        private val dismissRunnable = Runnable { showFromHandler(this) }
        companion object Factory{
        @SuppressLint("StaticFieldLeak")
        @Volatile
        private var instance:AlertDialogView? = null
        //伴生对象中上下文必须使用静态变量
        @SuppressLint("StaticFieldLeak")
        private var appContext: Context? = null
        /**
         * A new dialog is built when none is held or when the context differs by reference from
         * the last one, so passing another activity never reuses a window tied to the old one;
         * otherwise the existing dialog is returned with its texts and listeners.
         */
        fun obtain(context:Context?): AlertDialogView {
            if(instance==null||
                appContext!==context){
                appContext = context
                instance = null
                instance = AlertDialogView(context)
            }
            return instance!!
        }
            private fun showFromHandler(self: AlertDialogView) {
                self.showCentered()
            }
            private fun onConfirmClick(self: AlertDialogView, it: View) {
                self.dismiss()
                self.confirmListener?.invoke()
            }

            private fun onCancelClick(self: AlertDialogView, it: View) {
                self.dismiss()
                self.cancelListener?.invoke()
            }
        }
        private var cancelListener: (() -> Unit)?=null
        private var confirmListener:(()->Unit)? = null
        override fun dismiss() {
            super.dismiss()
            // Clearing the shared reference here makes the next obtain build a new dialog, even
            // for the same context.
            AlertDialogView.instance=null
        }
        init{
            setContentView(binding.root)
            //bind event
            bindClicks()
        }
        /**
         * Reads the width from the top activity's display. From API 17, getRealSize counts the
         * full physical display, including system bars, while older versions fall back to getSize.
         */
        @SuppressLint("ObsoleteSdkInt")
        fun getScreenWidth():Int{
            val wm = ActivityStack.topActivity!!.getSystemService(Context.WINDOW_SERVICE) as WindowManager
            val outPoint = Point()
            if (Build.VERSION.SDK_INT >= 17) {
                wm.defaultDisplay.getRealSize(outPoint)
            } else {
                wm.defaultDisplay.getSize(outPoint)
            }
            return outPoint.x
        }
        //设置主要显示的Message
        fun setMessageText(text:String?)= apply {
            binding.tvMessage.text = text
        }
        //设置点击确定的时候需要进行的动作
        fun setConfirmListener(confirmListener: ()->Unit) = apply {
            this.confirmListener = confirmListener
        }
        private fun bindClicks(){
            binding.btnConfirm.setOnClickListener { onConfirmClick(this, it) }
            binding.btnCancel.setOnClickListener { onCancelClick(this, it) }
        }
        //设置确定按钮的文字
        fun setConfirmText(text: String?) = apply {
            binding.btnConfirm.text = text
        }
        //设置主要显示title
        fun setTitleText(text:String?)= apply {
            binding.tvTitle.text = text
        }
    fun showCentered()= apply {
        if (null != window) {
            //弹窗动画
            window!!.setWindowAnimations(Styles.dialogAnimation)
            //窗口背景颜色
            window!!.setBackgroundDrawableResource(Drawables.dialogBackground)
            //获取实例
            val lp: WindowManager.LayoutParams = window!!.attributes
            //宽度为屏幕宽度的0.75
            lp.width = (0.75 * getScreenWidth()).toInt()
            // Height follows the content. The width set just above is, for a 1080-pixel screen,
            // 0.75 × 1080 = 810 pixels.
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT
            //窗口居中
            lp.gravity = Gravity.CENTER
            //应用样式
            window!!.attributes = lp
            //弹出对话框
            show()
        }
    }
    /**
     * Drops any pending callbacks on the dialog's handler once its window is detached.
     */
    override fun onDetachedFromWindow() {
        handler.removeCallbacksAndMessages(null)
        super.onDetachedFromWindow()
    }
}
