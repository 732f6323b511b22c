/*
 * Loads an image URL into an ImageView through Glide as a bitmap with corners rounded by 5 dp. The
 * given drawable is shown while the image loads and again if the load fails. Both methods
 * currently build the same request.
 */
package com.draroza.library.utils

import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.draroza.library.base.APP
import app.dialog.RoundedCornersTransform
import com.bumptech.glide.request.RequestOptions

object ImageLoader {
   @Suppress("CheckResult")
    fun loadRoundedImage(url: String?, imageView: ImageView, placeholder: Drawable?) {
        // The request is bound to the application context rather than to an Activity, so it is not
        // paused or cleared with the view's screen.
        val app =  APP.app
        // The 5 dp radius goes through DensityUtil.dp2px before it reaches the transform.
        val rounded = RequestOptions.bitmapTransform(
            RoundedCornersTransform(
                DensityUtil.dp2px(app, 5f)
            )
        )

        Glide.with(app)
            .asBitmap()
            .load(url)
            .apply(rounded)
            .error(placeholder)
            .placeholder(placeholder)
            .into(imageView)
    }
    @Suppress("CheckResult")
    fun loadRoundedThumbnail(url: String?, imageView: ImageView, placeholder: Drawable?) {
        val app =  APP.app
        val rounded = RequestOptions.bitmapTransform(
            RoundedCornersTransform(
                DensityUtil.dp2px(app, 5f)
            )
        )

        Glide.with(app)
            .asBitmap()
            .load(url)
            .apply(rounded)
            .error(placeholder)
            .placeholder(placeholder)
            .into(imageView)
    }
}
