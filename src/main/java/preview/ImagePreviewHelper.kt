/*
 * Shows one image file full screen: it creates an ImageView on a black background and places it in
 * a full-screen dialog. Glide loads the file at path into the view, and the dialog is shown. A tap
 * on the image dismisses the dialog.
 */
package preview

import android.app.Activity
import android.app.Dialog
import android.graphics.Color
import android.view.ViewGroup
import android.widget.ImageView
import com.bumptech.glide.Glide
import java.io.File

/** Shows one picked or taken photo full screen; a tap closes it. */
object ImagePreviewHelper {
    fun show(activity: Activity, path: String, title: String, from: ImageView, showTitle: Boolean) {
        val image = ImageView(activity)
        image.setBackgroundColor(Color.BLACK)
        image.scaleType = ImageView.ScaleType.FIT_CENTER
        // The dialog is new on each call, so repeated calls stack separate previews.
        val dialog = Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen)
        dialog.setContentView(image, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        if (showTitle) dialog.setTitle(title)
        image.setOnClickListener { dialog.dismiss() }
        // Glide loads asynchronously, so the dialog can appear black until the file has been
        // decoded.
        Glide.with(activity).load(File(path)).into(image)
        dialog.show()
    }
}
