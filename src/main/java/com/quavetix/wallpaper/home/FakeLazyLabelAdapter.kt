/*
 * Renders category labels with a single selection. Binding styles each row from its bean's
 * isSelect flag, and a tap moves that flag from selectedIndex to the tapped row, then redraws the
 * list.
 */
package com.quavetix.wallpaper.home

import android.content.Context
import android.graphics.Color
import com.blizzard.tool.base.ext.hideView
import com.blizzard.tool.base.ext.showView
import com.wk.wallpaper.bean.WallPaperCategoryBean
import com.wk.wallpaper.realpage.home.adapter.LazyLabelAdapter

/**
 * 与 [LazyLabelAdapter] 同结构的简易选中状态：未选中/选中仅改字色与背景。
 */
class FakeLazyLabelAdapter(context: Context, list: List<WallPaperCategoryBean>?, layoutId: Int) :
    LazyLabelAdapter(context, list, layoutId) {

    override fun onBindViewHolder(holder: LazyLabelAdapter.LabelHorizonListViewHolder, position: Int) {
        // A null list or a null entry leaves the row unbound.
        val data = categories?.get(position) ?: return
        holder.textView?.text = data.name
        val isSelect = data.isSelect

        if (isSelect) {
            holder.textView?.setTextColor(Color.parseColor("#000000"))
            holder.layout?.background = null
            showView(holder.selectedIndicator)
        } else {
            holder.textView?.setTextColor(Color.parseColor("#66000000"))
            holder.layout?.background = null
            hideView(holder.selectedIndicator)
        }

        holder.layout?.setOnClickListener {
            // Example: with selectedIndex 2, tapping row 5 clears row 2's flag and sets row 5's.
            // Tapping the selected row changes no flags but still notifies the listener and
            // redraws.
            if (selectedIndex != position) {
                categories?.get(selectedIndex)?.isSelect = false
                selectedIndex = position
                categories?.get(selectedIndex)?.isSelect = true
            }
            onItemClickListener?.onItemClick(position, categories!![position])
            // Rebinds every row, so both the old and the new selection pick up their new styles.
            notifyDataSetChanged()
        }
    }
}
