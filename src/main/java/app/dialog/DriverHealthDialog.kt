/*
 * Shows a non-cancelable health-proof prompt with an upload image and a commit button. The tip
 * text is built with RichText at construction, and the click actions come from the caller through
 * chained setters. Window size and style are set in init, so ActivityStack.topActivity must be
 * non-null when the dialog is created. showDelayed posts showRunnable on handler, and
 * onDetachedFromWindow drops any such pending post.
 */
package app.dialog

import app.activity.ActivityStack
import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.os.Handler
import android.view.Gravity
import android.view.ViewGroup
import com.draroza.driverclient.R
import com.draroza.library.utils.ImageLoader
import databinding.DialogDriverHealthBinding
import text.RichText

class DriverHealthDialog(context: Context?) : Dialog(context!!) {

    private val binding: DialogDriverHealthBinding =
        DialogDriverHealthBinding.inflate(layoutInflater)

    /**
     * Handler() binds to the Looper of the thread that constructs it, so the dialog must be
     * created on a thread that has one.
     */
    private val handler: Handler = Handler()

    private val showRunnable: Runnable = Runnable { showDialog() }

    init {
        setContentView(binding.root)
        window!!.run {
            setWindowAnimations(R.style.DialogAnimation)
            setBackgroundDrawableResource(R.color.dialog_background)
            val params = attributes
            val width = ActivityStack.topActivity!!.windowManager.defaultDisplay.width
            val height = ActivityStack.topActivity!!.windowManager.defaultDisplay.height
            // Width is 83% of the display width, truncated: a 1080 px display gives (1080 *
            // 0.83).toInt() = 896 px, and the height wraps the content.
            params.width = (width * 0.83).toInt()
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT
            params.gravity = Gravity.CENTER
            attributes = params
        }
        // Back press does not close the dialog, so the caller has to call dismiss.
        setCancelable(false)
        showTips()
    }

    private fun showTips() {
        binding.tvTips.text = RichText.create()
            .text("根据疫情防控要求，请各位司机师傅")
            .text("每日上传2日内有效核酸阴性证明")
            .color(Color.parseColor("#303133"))
            .size(1)
            .text("，否则将")
            .text("无法正常接单。")
            .color(Color.parseColor("#303133"))
            .size(1)
            .build()
    }

    override fun dismiss() {
        super.dismiss()
    }

    override fun onDetachedFromWindow() {
        //移除所有的消息回调，防止弹窗消失后又会显示出来的bug
        handler.removeCallbacksAndMessages(null)
        super.onDetachedFromWindow()
    }

    /**
     * Each call replaces the previous click listener on ivUpload, and setCommitListener does the
     * same for btnCommit.
     */
    fun setUploadListener(uploadListener: () -> Unit): DriverHealthDialog {
        binding.ivUpload.setOnClickListener {
            uploadListener.invoke()
        }
        return this
    }

    fun setCommitListener(commitListener: () -> Unit): DriverHealthDialog {
        binding.btnCommit.setOnClickListener {
            commitListener.invoke()
        }
        return this
    }

    fun showDialog(): DriverHealthDialog {
        show()
        return this
    }

    fun showDelayed(): DriverHealthDialog {
        // Shows the dialog 500 ms later through showRunnable, and each call posts one more
        // runnable.
        handler.postDelayed(showRunnable, 500)
        return this
    }

    /**
     * Within this class, only this method changes btnCommit's enabled state; its starting state
     * comes from the layout.
     */
    fun enableCommit(): DriverHealthDialog {
        binding.btnCommit.isEnabled = true
        return this
    }

    fun loadImage(path: String): DriverHealthDialog {
        ImageLoader.loadRoundedThumbnail(path, binding.ivUpload, null)
        return this
    }

}
