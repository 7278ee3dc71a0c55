package com.wk.wallpaper.realpage.wallpaper4d.view

import android.content.Context
import android.util.AttributeSet
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import android.widget.ImageView

/** The spinner over a page while its scene loads: it spins from start() until hidden. */
class UnityLoadingView(context: Context, attrs: AttributeSet?) : ImageView(context, attrs) {
    fun start() {
        startAnimation(
            RotateAnimation(0f, 360f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f).apply {
                duration = 1000L
                repeatCount = Animation.INFINITE
                interpolator = LinearInterpolator()
            },
        )
    }

    // A view still animating is drawn even when hidden.
    override fun setVisibility(visibility: Int) {
        if (visibility != VISIBLE) {
            clearAnimation()
        }
        super.setVisibility(visibility)
    }
}
