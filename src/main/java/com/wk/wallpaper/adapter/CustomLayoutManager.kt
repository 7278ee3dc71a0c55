package com.wk.wallpaper.adapter

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView

/**
 * Lays pages out in a line and snaps to one whole page at a time. The listener hears of each page
 * that settles on screen, and of the page it replaced.
 */
class CustomLayoutManager(context: Context, orientation: Int) :
    LinearLayoutManager(context, orientation, false) {
    private val snapHelper = PagerSnapHelper()
    private var recyclerView: RecyclerView? = null
    private var onPageListener: OnPageListener? = null
    private var scrollEnabled = true
    private var currentPosition = RecyclerView.NO_POSITION
    private var currentView: View? = null

    fun setOnPageListener(listener: OnPageListener) {
        onPageListener = listener
    }

    fun setScrollEnabled(enabled: Boolean) {
        scrollEnabled = enabled
    }

    override fun canScrollVertically() = scrollEnabled && super.canScrollVertically()

    override fun canScrollHorizontally() = scrollEnabled && super.canScrollHorizontally()

    override fun onAttachedToWindow(view: RecyclerView) {
        super.onAttachedToWindow(view)
        recyclerView = view
        snapHelper.attachToRecyclerView(view)
    }

    override fun onDetachedFromWindow(view: RecyclerView, recycler: RecyclerView.Recycler) {
        super.onDetachedFromWindow(view, recycler)
        snapHelper.attachToRecyclerView(null)
        recyclerView = null
    }

    // Posted, because the new page may add views, which must not happen inside this layout pass.
    override fun onLayoutCompleted(state: RecyclerView.State?) {
        super.onLayoutCompleted(state)
        recyclerView?.post { settlePage() }
    }

    override fun onScrollStateChanged(state: Int) {
        if (state == RecyclerView.SCROLL_STATE_IDLE) {
            settlePage()
        }
    }

    private fun settlePage() {
        val view = snapHelper.findSnapView(this) ?: return
        val position = getPosition(view)
        if (position == currentPosition) {
            return
        }
        // The page that left is held here: by now the list may have recycled its view.
        val previousView = currentView
        val previous = currentPosition
        currentPosition = position
        currentView = view
        previousView?.let { onPageListener?.onPageRelease(it, previous) }
        onPageListener?.onPageChanged(view, position)
    }

    interface OnPageListener {
        fun onPageChanged(view: View, itemPosition: Int)

        fun onPageRelease(view: View, itemPosition: Int)
    }
}
