// Stands in for the noober background library's DrawableCreator (com.noober.background, not served here).
package com.noober.background.drawable

import android.graphics.drawable.GradientDrawable

object DrawableCreator {

    class Builder {
        private var colors: IntArray? = null
        private var angle = 0

        fun setGradientColor(startColor: Int, endColor: Int): Builder = apply { colors = intArrayOf(startColor, endColor) }

        fun setGradientAngle(angle: Int): Builder = apply { this.angle = angle }

        // Angles as in a <gradient>: 0 is left to right, then counter-clockwise in steps of 45.
        fun build(): GradientDrawable =
            GradientDrawable(GradientDrawable.Orientation.values()[(6 - angle.mod(360) / 45).mod(8)], colors)
    }
}
