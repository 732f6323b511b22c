package com.draroza.library.widget

import android.content.Context
import android.util.AttributeSet
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import androidx.appcompat.widget.AppCompatImageView

/**
 * An image that turns round and round (the "listening" ring of the duty bar) once startRotate is called.
 */
class RotateImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatImageView(context, attrs) {

    fun startRotate() {
        val rotate = RotateAnimation(0f, 360f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f)
        rotate.duration = 2000
        rotate.repeatCount = Animation.INFINITE
        rotate.interpolator = LinearInterpolator()
        startAnimation(rotate)
    }
}
