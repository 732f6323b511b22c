/*
 * Provides one shared bottom dialog with confirm, cancel and two extra buttons, obtained through a
 * double-checked lock in the companion. Confirm and cancel dismiss the dialog and then call their
 * stored listeners, while the first and second buttons only run the callback given to their setter
 * and leave the dialog open. showFullWidth sizes the window from the top activity's display and
 * shows it; dismiss clears the shared instance so the next obtain builds anew.
 */
package app.dialog

import android.app.Dialog
import android.content.Context
import android.os.Handler
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import app.activity.ActivityStack
import app.databinding.DialogBottomBinding
import app.res.Drawables
import app.res.Styles

class BottomDialog private constructor(context: Context?):Dialog(context!!) {
    private val binding: DialogBottomBinding
    companion object Factory{
        @Volatile
        private var instance:BottomDialog? = null
        /**
         * The context is used only when a new dialog is built; while an instance exists, later
         * contexts are ignored.
         */
        fun obtain(context: Context?): BottomDialog {
            if (BottomDialog.instance == null) {
                synchronized(BottomDialog::class.java) {
                    if (BottomDialog.instance == null)
                        BottomDialog.instance = BottomDialog(context)
                }
            }
            return BottomDialog.instance!!
        }
        private fun showFromHandler(self: BottomDialog) {
            self.showFullWidth()
        }

        private fun onConfirmClick(self: BottomDialog, it: View) {
            self.dismiss()
            self.confirmListener?.invoke()
        }

        private fun onCancelClick(self: BottomDialog, it: View) {
            self.dismiss()
            self.cancelListener?.invoke()
        }
        private fun invokeFirstCallback(self: (() -> Unit)?, it: View) {
            self?.invoke()
        }
        private fun invokeSecondCallback(self: (() -> Unit)?, it: View) {
            self?.invoke()
        }
    }
    //确定和取消按钮点击之后需要的回调
    private var confirmListener:(()->Unit)? = null
    private var cancelListener: (() -> Unit)? = null
    private val handler = Handler()
    private var dismissRunnable = Runnable { showFromHandler(this) }
    init {
        binding = DialogBottomBinding.inflate(layoutInflater)
        setContentView(binding.root)
        //bind event
        bindClicks()
    }
    /**
     * Nulling the shared reference after dismissing means a listener invoked right after can call
     * obtain and get a new dialog.
     */
    override fun dismiss() {
        super.dismiss()
        BottomDialog.instance=null
    }
    fun setCancelListener(cancleListener: ()->Unit) = apply {
        cancelListener=cancleListener
    }
    fun setConfirmListener(confirmListener: ()->Unit) = apply {
        this.confirmListener = confirmListener
    }
    /**
     * Each call replaces the button's click listener. A null callback leaves the button clickable
     * with no effect, and the dialog stays open either way.
     */
    fun setFirstButtonListener(firstButtonClickCallback: (() -> Unit)?)= apply {
        binding.btnFirst.setOnClickListener { invokeFirstCallback(firstButtonClickCallback, it) }
    }
    fun setSecondButtonListener(secondButtonClickCallback: (() -> Unit)?)= apply {
        binding.btnSecond.setOnClickListener { invokeSecondCallback(secondButtonClickCallback, it) }
    }
    private fun bindClicks(){
        binding.btnConfirm.setOnClickListener { onConfirmClick(this, it) }
        binding.btnCancel.setOnClickListener { onCancelClick(this, it) }
    }
    override fun onDetachedFromWindow() {
        handler.removeCallbacksAndMessages(null)
        super.onDetachedFromWindow()
    }
    fun showFullWidth()= apply {
        //弹窗动画
        window!!.setWindowAnimations(Styles.dialogAnimation)
        //窗口背景颜色
        window!!.setBackgroundDrawableResource(Drawables.dialogBackground)
        //获取实例
        val lp: WindowManager.LayoutParams = window!!.attributes
        //宽为屏幕宽度的0.83，高为屏幕高度的0.64
        val screenWidth = ActivityStack.topActivity!!.windowManager.defaultDisplay.width
        val screenHeight = ActivityStack.topActivity!!.windowManager.defaultDisplay.height
        // Display width and height are scaled and truncated: a 1080 × 1920 display gives 0.83 ×
        // 1080 = 896 wide and 0.64 × 1920 = 1228 high.
        lp.width=(screenWidth*0.83).toInt()
        lp.height=(screenHeight*0.64).toInt()
        //窗口居中
        lp.gravity = Gravity.CENTER
        //应用样式
        window!!.attributes=lp
        //弹出对话框
        show()
    }
}
