/*
 * A base adapter for the label list: it creates rows from the given layout and holds the selected
 * index and click listener for subclasses to use when binding; it binds nothing itself.
 */
package com.wk.wallpaper.realpage.home.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.wk.wallpaper.R
import com.wk.wallpaper.bean.WallPaperCategoryBean

/**
 * The category labels of a home tab, one row each from [layoutId]; subclasses bind a row and its
 * selected state.
 */
abstract class LazyLabelAdapter(
    protected val context: Context,
    var categories: List<WallPaperCategoryBean>?,
    private val layoutId: Int,
) : RecyclerView.Adapter<LazyLabelAdapter.LabelHorizonListViewHolder>() {

    /**
     * Set by the owning page; this class never changes it or sends notifications for it.
     */
    var selectedIndex = 0
    var onItemClickListener: OnItemClickListener? = null

    fun interface OnItemClickListener {
        fun onItemClick(pos: Int, bean: WallPaperCategoryBean)
    }

    /**
     * A null category list shows no rows.
     */
    override fun getItemCount(): Int = categories?.size ?: 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LabelHorizonListViewHolder =
        LabelHorizonListViewHolder(LayoutInflater.from(context).inflate(layoutId, parent, false))

    class LabelHorizonListViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        // Each view is nullable, since a row layout may lack any of these ids; findViewById then
        // gives null.
        val textView: TextView? = itemView.findViewById(R.id.tv_label_name)
        val layout: View? = itemView.findViewById(R.id.layout_label)
        val selectedIndicator: View? = itemView.findViewById(R.id.view_label_indicator)
    }
}
