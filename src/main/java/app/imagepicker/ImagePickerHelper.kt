/*
 * Lets the user take or pick one image and passes its file path to a callback. showSourceChooser
 * shows a b whose click listener sends index 0 to the camera chain and index 1 to the gallery
 * chain. Each chain ends in forResult with a callback that dismisses the b, when one was passed
 * in, and hands the first result's path to onImageReady. Cancelling at any stage does nothing, and
 * a null onImageReady drops the path.
 */
package app.imagepicker

import android.app.Activity
import com.draroza.library.utils.Logger
import com.luck.picture.lib.listener.OnResultCallbackListener as m_2
import com.luck.picture.lib.dialog.PhotoItemSelectedDialog as b
import com.luck.picture.lib.style.PictureParameterStyle as c_2
import com.luck.picture.lib.PictureSelector as r_2
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.engine.DefaultImageEngine
import com.luck.picture.lib.entity.LocalMedia
import java.io.File

object ImagePickerHelper {
    fun showSourceChooser(activity: Activity, onImageReady: ((String) -> Unit)?) {
        val builder = b(activity)
        builder.setOnItemClickListener(ChooseSourceListener(activity, builder, onImageReady))
        builder.show()
    }

    /**
     * Holds the same b it listens to, so the chosen picker's result callback can dismiss it.
     */
    class ChooseSourceListener(
        private val activity: Activity,
        private val builder: b,
        private val onImageReady: ((String) -> Unit)?
    ) : b.OnItemClickListener {

        override fun onItemClick(i: Int) {
            // Indices other than 0 and 1 match no branch, so no picker opens.
            when (i) {
                0 -> openCameraPicker(activity, builder, onImageReady)
                1 -> openGalleryPicker(activity, builder, onImageReady)
            }
        }

        /**
         * Nothing to undo here, and onImageReady is not called on cancel.
         */
        override fun onCancel() {

        }
    }

    /**
     * builder may be null for direct callers; then nothing is dismissed on result. The settings
     * are camera entry off, compression on at quality 98 with a minimum size of 200, selection
     * mode 1, and request code 909.
     */
    fun openGalleryPicker(activity: Activity, builder: b?, onImageReady: ((String) -> Unit)?) {
        r_2.create(activity)
            .openGallery(PictureMimeType.ofImage())
            .imageEngine(DefaultImageEngine.createEngine())
            .setPictureStyle(c_2.ofDefaultStyle())
            .isCamera(false)
            .isEnableCrop(false)
            .isPreviewImage(false)
            .isCompress(true)
            .compressQuality(98)
            .minimumCompressSize(200)
            .selectionMode(1)
            .forResult(909, CompressResultCallback(builder, onImageReady))
    }

    /**
     * Uses the same settings as the gallery chain plus isGif(false), but starts from the camera
     * and reports under request code 188.
     */
    private fun openCameraPicker(activity: Activity, builder: b?, onImageReady: ((String) -> Unit)?) {
        r_2.create(activity)
            .openCamera(PictureMimeType.ofImage())
            .imageEngine(DefaultImageEngine.createEngine())
            .setPictureStyle(c_2.ofDefaultStyle())
            .isCamera(false)
            .isGif(false)
            .isEnableCrop(false)
            .isPreviewImage(false)
            .isCompress(true)
            .compressQuality(98)
            .minimumCompressSize(200)
            .selectionMode(1)
            .forResult(188, CameraResultCallback(builder, onImageReady))
    }

    class CompressResultCallback(
        private val builder: b?,
        private val onImageReady: ((String) -> Unit)?
    ) : m_2 {
        /**
         * Expects result to hold at least one LocalMedia; only the first entry is read.
         */
        override fun onResult(result: MutableList<*>) {
            builder?.dismiss()
            Logger.logDebug("onResult: 当前的路径是=====" + (result[0] as LocalMedia).path)

            val fileTemp = (result[0] as LocalMedia).path

            val drawableLeft = File(fileTemp)

            onImageReady?.invoke((result[0] as LocalMedia).path)
        }

        override fun onCancel() = Unit
    }

    class CameraResultCallback(
        private val builder: b?,
        private val onImageReady: ((String) -> Unit)?
    ) : m_2 {
        /**
         * Handles the result like CompressResultCallback, without the logging.
         */
        override fun onResult(result: MutableList<*>) {
            builder?.dismiss()
            onImageReady?.invoke((result[0] as LocalMedia).path)
        }

        override fun onCancel() = Unit
    }
}
