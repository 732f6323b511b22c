/*
 * Collects a health report in a non-cancelable dialog with two choices: normal or abnormal with an
 * uploaded image, and no temperature or a typed temperature. The two option pairs set abnormalMode
 * and tempMode, and showImage records the image path and marks it uploaded. The commit button
 * checks these flags and the field before it passes the temperature text and the image path to the
 * caller's listener. The upload click only runs the supplied callback, and an image appears only
 * once showImage is called.
 */
package app.dialog

import app.activity.ActivityStack
import android.app.Dialog
import android.content.Context
import android.os.Handler
import android.text.InputType
import android.view.Gravity
import android.view.MotionEvent
import app.R
import com.draroza.library.utils.ImageLoader
import com.draroza.library.utils.ToastManager
import databinding.DialogImageUploadBinding
import app.util.KeyboardUtils

class ImageUploadDialog(context: Context?) : Dialog(context!!) {

    private val binding: DialogImageUploadBinding =
        DialogImageUploadBinding.inflate(layoutInflater)

    private val handler: Handler = Handler()

    private val showRunnable: Runnable = Runnable { showDialog() }

    /**
     * Both flags start false to match the options preselected in bindListeners (optNormal and
     * optNoTemp); uploaded turns true only in showImage and goes back to false when optNormal is
     * picked.
     */
    private var tempMode: Boolean = false
    private var abnormalMode: Boolean = false
    private var uploaded: Boolean = false

    /**
     * Stays empty until showImage runs and is reset to empty by optNormal; it is passed unchanged
     * as the second commit argument.
     */
    private var imagePath: String = ""


    init {
        setContentView(binding.root)
        window!!.run {
            setWindowAnimations(R.style.DialogAnimation)
            setBackgroundDrawableResource(R.color.dialog_background)
            val params = attributes
            val width = ActivityStack.topActivity!!.windowManager.defaultDisplay.width
            val height = ActivityStack.topActivity!!.windowManager.defaultDisplay.height
            params.width = (width * 0.83).toInt()
            // Height is fixed at 64% of the display, so on a 1080 x 1920 display the window is 896
            // x 1228 px.
            params.height = (height * 0.64).toInt()
            params.gravity = Gravity.CENTER
            attributes = params
        }
        setCancelable(false)
        initView()
    }

    private fun initView() {
        bindListeners()
    }

    private fun bindListeners() {
        binding.run {

            optNormal.isSelected = true
            optNoTemp.isSelected = true

            // Allows digits plus a decimal point and no sign, so a lone "." can still be typed;
            // the range check at commit rejects it.
            etTemperature.inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL

            // Returning false leaves the event unconsumed, so the EditText still handles the touch
            // itself. Turning focusable-in-touch-mode back on undoes resetFocus, so a tap can
            // focus the field again.
            etTemperature.setOnTouchListener { view, event ->
                when (event.action) {
                    MotionEvent.ACTION_DOWN -> {
                        etTemperature.isFocusableInTouchMode = true
                        etTemperature.requestFocus()
                    }
                }
                false
            }

            optNormal.setOnClickListener {
                optNormal.isSelected = true
                optAbnormal.isSelected = false
                ivAbnormalCheck.setImageResource(R.drawable.ic_radio_checked)
                abnormalMode = false
                // Going back to normal drops any uploaded image, so choosing abnormal again needs
                // a new showImage call before commit passes.
                uploaded = false
                imagePath = ""
                ivUpload.setImageResource(R.drawable.ic_image_placeholder)

            }
            optAbnormal.setOnClickListener {
                optNormal.isSelected = false
                optAbnormal.isSelected = true
                ivAbnormalCheck.setImageResource(R.drawable.ic_radio_unchecked)
                abnormalMode = true
            }

            optNoTemp.setOnClickListener {
                // Clearing the text means commit sends "0" as the temperature while this option
                // stays selected.
                etTemperature.setText("")
                resetFocus()
                optNoTemp.isSelected = true
                optTemp.isSelected = false
                ivTempCheck.setImageResource(R.drawable.ic_radio_checked)
                tempMode = false

            }
            optTemp.setOnClickListener {
                focusInput()
                optNoTemp.isSelected = false
                optTemp.isSelected = true
                ivTempCheck.setImageResource(R.drawable.ic_radio_unchecked)
                tempMode = true
            }
        }
    }

    private fun focusInput() {
        binding.etTemperature.isFocusableInTouchMode = true
        binding.etTemperature.requestFocus()
        KeyboardUtils.showKeyboard(binding.etTemperature)
    }

    /**
     * Turning off focusable-in-touch-mode keeps the field from taking focus back until it is
     * tapped or focusInput runs.
     */
    private fun resetFocus() {
        binding.etTemperature.clearFocus()
        binding.etTemperature.isFocusableInTouchMode = false
        KeyboardUtils.hideKeyboard(binding.etTemperature)
    }

    fun setUploadListener(uploadListener: () -> Unit): ImageUploadDialog {
        binding.ivUpload.setOnClickListener {
            resetFocus()
            uploadListener.invoke()
        }
        return this
    }

    fun setCommitListener(commitListener: (String, String) -> Unit): ImageUploadDialog {
        binding.btnCommit.setOnClickListener {

            resetFocus()

            // Checks run in this order, and the first failure shows a toast and returns without
            // calling commitListener: empty temperature, then abnormal without an image, then a
            // temperature out of range.
            if (tempMode) {
                val temp = binding.etTemperature.text.toString()
                if (temp.isEmpty()) {
                    ToastManager.getInstance().showToastText("请填写或输入异常状态")
                    return@setOnClickListener
                }
            }

            if (abnormalMode && !uploaded) {
                ToastManager.getInstance().showToastText("请填写或输入异常状态")
                return@setOnClickListener
            }

            if (tempMode) {
                // 无法解析的输入（如单独的小数点）按超出范围处理
                val temp = binding.etTemperature.text.toString().toFloatOrNull()
                // Both bounds are inclusive, so 35.0 and 42.0 pass while 34.9 and 42.1 are
                // rejected.
                if (temp == null || temp < 35.0 || temp > 42.0) {
                    ToastManager.getInstance().showToastText("请填写35.0至42.0范围内的体温值")
                    return@setOnClickListener
                }
            }

            // An empty field is sent as "0"; otherwise the raw text goes through, for example
            // "36.5".
            val temp = binding.etTemperature.text.toString()
            commitListener.invoke(
                if (temp.isEmpty()) "0" else temp,
                imagePath,
            )
        }
        return this
    }

    /**
     * Sets uploaded, which satisfies the abnormal check in setCommitListener, and keeps the path
     * for the commit callback.
     */
    fun showImage(path: String) {
        this.imagePath = path
        ImageLoader.loadRoundedThumbnail(path, binding.ivUpload, null)
        this.uploaded = true
    }

    fun showDialog(): ImageUploadDialog {
        show()
        return this
    }

    fun showDelayed(): ImageUploadDialog {
        handler.postDelayed(showRunnable, 500)
        return this
    }

    override fun dismiss() {
        super.dismiss()
    }

    override fun onDetachedFromWindow() {
        //移除所有的消息回调，防止弹窗消失后又会显示出来的bug
        handler.removeCallbacksAndMessages(null)
        super.onDetachedFromWindow()
    }

}
