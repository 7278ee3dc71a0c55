/*
 * Small View helpers for click handling, visibility and rounded solid backgrounds; the null-safe
 * forms do nothing for a null view.
 */
package com.blizzard.tool.base.ext

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.View

fun View.onViewClick(action: (View) -> Unit) = setOnClickListener { action(it) }

@JvmName("goneExt")
fun View.gone() {
    visibility = View.GONE
}

fun gone(view: View) = view.gone()

fun visible(view: View) {
    view.visibility = View.VISIBLE
}

fun hideView(view: View?) = view?.gone()

fun showView(view: View?) = view?.let { visible(it) }

/** Fills the view with [color] ("#RRGGBB") and rounds its corners, each radius given in dp. */
fun View.applyRoundBackground(color: String, topLeft: String, topRight: String, bottomRight: String, bottomLeft: String) {
    val density = resources.displayMetrics.density
    background = GradientDrawable().apply {
        setColor(Color.parseColor(color))
        // GradientDrawable needs eight values, an x and a y radius for each corner in this
        // clockwise order, so each dp string is scaled and then doubled. For example, "8" at
        // density 2.0 gives 16f twice. Non-numeric input throws NumberFormatException.
        cornerRadii = listOf(topLeft, topRight, bottomRight, bottomLeft)
            .flatMap { val px = it.toFloat() * density; listOf(px, px) }.toFloatArray()
    }
}

/**
 * Same as applyRoundBackground under another name, as is setShapeBackground below.
 */
fun View.setRoundBackground(color: String, topLeft: String, topRight: String, bottomRight: String, bottomLeft: String) =
    applyRoundBackground(color, topLeft, topRight, bottomRight, bottomLeft)

fun View.setShapeBackground(color: String, topLeft: String, topRight: String, bottomRight: String, bottomLeft: String) =
    applyRoundBackground(color, topLeft, topRight, bottomRight, bottomLeft)
