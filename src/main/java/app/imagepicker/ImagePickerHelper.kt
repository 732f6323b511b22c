package app.imagepicker

import android.app.Activity
import com.draroza.library.utils.Logger
import o3.m_2
import t2.b
import slideswitch.style.c_2
import x2.r_2
import java.io.File

object ImagePickerHelper {
    fun showSourceChooser(activity: Activity, onImageReady: ((String) -> Unit)?) {
        val builder = b(activity)
        builder.h(ChooseSourceListener(activity, builder, onImageReady))
        builder.show()
    }

    /**
     * Keeps the activity and dialog so the chosen picker can dismiss the dialog once it returns.
     */
    class ChooseSourceListener(
        private val activity: Activity,
        private val builder: b,
        private val onImageReady: ((String) -> Unit)?
    ) : b.a {

        /**
         * Index 0 opens the camera picker and 1 the gallery picker; any other index does nothing.
         */
        override fun a(i: Int) {
            when (i) {
                0 -> openCameraPicker(activity, builder, onImageReady)
                1 -> openGalleryPicker(activity, builder, onImageReady)
            }
        }

        override fun b() {

        }
    }

    /**
     * Null builder or callback is allowed; the picked path is then simply not delivered.
     */
    private fun openGalleryPicker(activity: Activity, builder: b?, onImageReady: ((String) -> Unit)?) {
        r_2.a(activity)
            .e(g3.a.w())
            .c(d2.a.e())
            .l(c_2.a())
            .i(false)
            .g(false)
            .h(false)
            .f(true)
            .a(98)
            .j(200)
            .k(1)
            .b(909, CompressResultCallback(builder, onImageReady))
    }

    private fun openCameraPicker(activity: Activity, builder: b?, onImageReady: ((String) -> Unit)?) {
        r_2.a(activity)
            .f(g3.a.w())
            .c(d2.a.e())
            .l(c_2.a())
            .i(false)
            .e(false)
            .g(false)
            .h(false)
            .f(true)
            .a(98)
            .j(200)
            .k(1)
            .b(188, CameraResultCallback(builder, onImageReady))
    }

    class CompressResultCallback(
        private val builder: b?,
        private val onImageReady: ((String) -> Unit)?
    ) : m_2 {
        /**
         * Only the first result is used; an empty list throws before the dialog is dismissed.
         */
        override fun a(result: MutableList<*>) {
            builder?.dismiss()
            Logger.instance.logDebug("onResult: 当前的路径是=====" + (result[0] as k3.a).c())

            val fileTemp = (result[0] as k3.a).c()

            val drawableLeft = File(fileTemp)

            // Passes the same path that was logged above.
            onImageReady?.invoke((result[0] as k3.a).c())
        }

        override fun onCancel() = Unit
    }

    class CameraResultCallback(
        private val builder: b?,
        private val onImageReady: ((String) -> Unit)?
    ) : m_2 {
        /**
         * Dismisses the dialog first, then delivers the first result's path; an empty list throws.
         */
        override fun a(result: MutableList<*>) {
            builder?.dismiss()
            onImageReady?.invoke((result[0] as k3.a).c())
        }

        override fun onCancel() = Unit
    }
}
