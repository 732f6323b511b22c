/*
 * Offers a shared confirmation dialog with a title, confirm and cancel buttons, and chainable
 * options for cancelability, button visibility and the header. obtain keeps one instance until
 * dismiss clears it or a context that differs by reference arrives. Confirm and cancel clicks
 * dismiss first and then run their listeners. showCentered sizes the window to three quarters of
 * the top activity's display width and shows it, either directly or after a delay through the
 * dialog's handler.
 */
package app.dialog

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.os.Handler
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import app.activity.ActivityStack
import app.databinding.DialogConfirmBinding
import app.res.Drawables
import app.res.Styles

class ConfirmDialog private constructor(context: Context?): Dialog(context!!) {
    //跟dialogview绑定
    private val binding: DialogConfirmBinding = DialogConfirmBinding.inflate (layoutInflater)
    private val handler = Handler()
    private val dismissRunnable = Runnable { showFromHandler(this) }
    //作为自身类实例
    companion object Factory{
        @SuppressLint("StaticFieldLeak")
        @Volatile
        private var instance:ConfirmDialog? = null
        //伴生对象中上下文必须使用静态变量
        @SuppressLint("StaticFieldLeak")
        private var appContext: Context? = null
        /**
         * Rebuilding on a different context reference resets all texts, visibility changes and
         * listeners set on the previous dialog.
         */
        fun obtain(context:Context?): ConfirmDialog {
            if(instance==null||
                appContext!==context){
                appContext = context
                instance = null
                instance = ConfirmDialog(context)
            }
            return instance!!
        }

        private fun showFromHandler(self: ConfirmDialog) {
            self.showCentered()
        }

        private fun onConfirmClick(self: ConfirmDialog, it: View) {
            self.dismiss()
            self.confirmListener?.invoke()
        }

        private fun onCancelClick(self: ConfirmDialog, it: View) {
            self.dismiss()
            self.cancelListener?.invoke()
        }
    }
    private var confirmListener:(()->Unit)? = null
    private var cancelListener: (() -> Unit)? = null
    /**
     * Clearing the shared instance lets the next obtain build a fresh dialog.
     */
    override fun dismiss() {
        super.dismiss()
        instance=null
    }
    init{
        setContentView(binding.root)
        //bind event
        bindClicks()
    }
    //开放方法，给外面调用
    fun setCancelableFlag(flag: Boolean) = apply { setCancelable(flag) }
    /**
     * The argument is not read. The dialog always becomes non-cancelable, so neither the back key
     * nor an outside touch closes it.
     */
    fun disableCancel(cancel: Boolean) = apply { setCancelable(false) }
    fun setCanceledOnOutside(cancel: Boolean) = apply{setCanceledOnTouchOutside(cancel)}
    //设置主要显示的文字
    fun setTitleText(text:String?)= apply {
        binding.tvTitle.text = text
    }
    //设置底部的取消按钮的文字
    fun setCancelText(text: String?) = apply {binding.btnCancel.text = text}
    //设置按钮取消时点击取消按钮时候要进行的动作
    fun setCancelListener(cancleListener: ()->Unit) = apply {
        cancelListener=cancleListener
    }
    //设置点击确定的时候需要进行的动作
    fun setConfirmListener(confirmListener: ()->Unit) = apply {
        this.confirmListener = confirmListener
    }
    private fun bindClicks(){
        binding.btnConfirm.setOnClickListener { onConfirmClick(this, it) }
        binding.btnCancel.setOnClickListener { onCancelClick(this, it) }
    }
    //移除未执行的消息和回调
    override fun onDetachedFromWindow() {
        handler.removeCallbacksAndMessages(null)
        super.onDetachedFromWindow()
    }

    fun setConfirmText(text: String?) = apply {
        binding.btnConfirm.text = text
    }

    fun hideCancelButton() = apply{
        binding.btnCancel.visibility = View.GONE
    }
    /**
     * Only hides: false removes the cancel button and the divider, while true leaves their current
     * visibility as it is.
     */
    fun setButtonsVisible(visible: Boolean) = apply{
        if (!visible){
            binding.btnCancel.visibility = View.GONE
            binding.divider.visibility = View.GONE
        }
    }
    fun setHeaderVisible(visible: Boolean) = apply{
        if (visible){
            binding.header.visibility = View.VISIBLE
        }else{
            binding.header.visibility = View.GONE
        }
    }

    //延迟指定毫秒后显示对话框
    fun dismissDelayed(t: Long) = apply {
        handler.postDelayed(dismissRunnable, t)
    }
    //弹出dialog
    fun showCentered()= apply {
        // Nothing is shown when the dialog has no window. The width is the display width × 0.75,
        // truncated; for example, 720 → 540.
        if (window != null) {
            //弹窗动画
            window!!.setWindowAnimations(Styles.dialogAnimation)
            //窗口背景颜色
            window!!.setBackgroundDrawableResource(Drawables.dialogBackground)
            //获取实例
            val lp: WindowManager.LayoutParams = window!!.attributes
            //宽度为屏幕宽度的0.75
            lp.width = (ActivityStack.topActivity!!.windowManager.defaultDisplay.width * 0.75).toInt()
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT
            //窗口居中
            lp.gravity = Gravity.CENTER
            //应用样式
            window!!.attributes = lp
            //弹出对话框
            show()
        }
    }
}
