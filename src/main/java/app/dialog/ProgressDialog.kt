/*
 * Drives one shared download-progress dialog: callers get it from Factory.obtain, set up the
 * buttons, update the bar and show it either at once or after 500 ms. The companion instance, the
 * handler's pending showRunnable and dismiss work together. dismiss cancels a pending show and
 * clears instance, so the next obtain builds a new dialog.
 */
package app.dialog

import app.activity.ActivityStack
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.os.Build
import android.os.Handler
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import app.R
import databinding.DialogProgressBinding

class ProgressDialog private constructor(context: Context?) : Dialog(context!!) {

    /**
     * One shared dialog. The context passed to the first obtain is kept until dismiss clears
     * instance or its activity is finishing; contexts passed to later calls are otherwise ignored.
     */
    companion object Factory {
        @Volatile
        private var instance: ProgressDialog? = null

        fun obtain(context: Context?): ProgressDialog {
            val current = instance
            if (current != null && (current.hostContext as? Activity)?.isFinishing == true) {
                current.handler.removeCallbacks(current.showRunnable)
                instance = null
            }
            if (instance == null) {
                synchronized(ProgressDialog::class.java) {
                    if (instance == null) {
                        instance = ProgressDialog(context)
                    }
                }
            }
            return instance!!
        }
    }

    private val binding: DialogProgressBinding =
        DialogProgressBinding.inflate(layoutInflater)

    /**
     * Kept so that obtain can tell whether the owning activity is finishing.
     */
    private val hostContext: Context? = context

    private val handler: Handler = Handler()

    private val showRunnable: Runnable = Runnable { showDialog() }

    init {
        setContentView(binding.root)
        setCancelable(false)
        bindClickListeners()
    }

    private fun bindClickListeners() {
        binding.run {
            // Cancel goes through the overridden dismiss, which also clears the shared instance.
            btnCancel.setOnClickListener { dismiss() }
        }
    }

    fun disableButtons() {
        binding.run {
            btnOk.isEnabled = false
            btnCancel.isEnabled = false
        }
    }


    fun setOkListener(okListener: () -> Unit): ProgressDialog {
        binding.btnOk.setOnClickListener {
            okListener.invoke()
        }
        return this
    }

    /**
     * Only true has an effect: it hides btnCancel and leaves btnOk, while false leaves visibility
     * as it is.
     */
    fun setOkVisible(visible: Boolean): ProgressDialog {
        binding.run {
            if (visible) {
                btnCancel.visibility = View.GONE
            }
        }
        return this
    }

    fun showLoading() {
        binding.llPb.visibility = View.VISIBLE
    }

    fun updateProgress(progress: Int) {
        // Animated progress needs API 24 (N), so older versions set the value directly. The label
        // shows the raw value, so 42 becomes "已下载：42 %".
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            binding.progressBar.setProgress(progress, true)
        } else {
            binding.progressBar.progress = progress
        }
        binding.tvProgress.text = "已下载：$progress %"
    }

    fun showDialog(): ProgressDialog {
        window!!.run {
            setWindowAnimations(R.style.DialogAnimation)
            setBackgroundDrawableResource(R.color.dialog_background)
            val params = attributes
            val width = ActivityStack.topActivity!!.windowManager.defaultDisplay.width
            val height = ActivityStack.topActivity!!.windowManager.defaultDisplay.height
            // Width is 75% of the display width, so 1080 px gives 810 px, and the height wraps the
            // content.
            params.width = (width * 0.75).toInt()
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT
            params.gravity = Gravity.CENTER
            attributes = params
        }
        show()
        return this
    }

    fun showDelayed(): ProgressDialog {
        handler.postDelayed(showRunnable, 500)
        return this
    }

    override fun onDetachedFromWindow() {
        //移除所有的消息回调，防止弹窗消失后又会显示出来的bug
        handler.removeCallbacksAndMessages(null)
        super.onDetachedFromWindow()
    }

    override fun dismiss() {
        // Removing showRunnable first keeps a pending showDelayed from reopening the dialog after
        // this call.
        handler.removeCallbacks(showRunnable)
        super.dismiss()
        instance = null
    }

}
