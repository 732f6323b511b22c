/*
 * Builds a non-cancelable dialog that shows one message. It can only be created through
 * Factory.obtain and is sized when showDialog runs. The companion keeps a reference to the most
 * recently obtained dialog, and dismiss clears it.
 */
package app.dialog

import app.activity.ActivityStack
import android.app.Dialog
import android.content.Context
import android.os.Handler
import android.view.Gravity
import android.view.ViewGroup
import app.R
import databinding.DialogMessageBinding

class MessageDialog private constructor(context: Context?) : Dialog(context!!) {

    companion object Factory {
        private var instance: MessageDialog? = null

        /**
         * Always constructs a new dialog and overwrites instance; any earlier dialog is not
         * dismissed here.
         */
        fun obtain(context: Context?): MessageDialog? {
            this.instance = MessageDialog(context)
            return instance
        }
    }

    private val binding: DialogMessageBinding =
        DialogMessageBinding.inflate(layoutInflater)

    private val handler: Handler = Handler()

    init {
        val showRunnable = Runnable { showDialog() }
        setContentView(binding.root)
        // Neither a touch outside nor back press closes the dialog; only dismiss does.
        setCanceledOnTouchOutside(false)
        setCancelable(false)
    }

    fun setMessage(message: String?): MessageDialog {
        binding.tvMessage.text = message
        return this
    }

    fun showDialog(): MessageDialog {
        // Window settings are applied at show time, so ActivityStack.topActivity must be non-null
        // then; width is 72% of the display, so 1080 px gives 777 px.
        window!!.run {
            setWindowAnimations(R.style.DialogAnimation)
            setBackgroundDrawableResource(R.color.dialog_background)
            val params = attributes
            val width = ActivityStack.topActivity!!.windowManager.defaultDisplay.width
            params.width = (width * 0.72).toInt()
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT
            params.gravity = Gravity.CENTER
            attributes = params
        }
        show()
        return this
    }

    override fun dismiss() {
        super.dismiss()
        instance = null
    }

    override fun onDetachedFromWindow() {
        //移除所有的消息回调
        handler.removeCallbacksAndMessages(null)
        super.onDetachedFromWindow()
    }
}
