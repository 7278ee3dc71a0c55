/*
 * A focusable, full-width popup whose content is a ListView of the entries' keys; the values are
 * not shown. A click reports the row position, which is the entry's position in the given list.
 */
package com.quavetix.wallpaper.localwp

import android.app.Activity
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.ListView
import android.widget.PopupWindow

/**
 * A drop-down list of the album names; a pick closes it and reports the album's index.
 */
class AlbumPopupView(
    activity: Activity,
    entries: List<Map.Entry<String, *>>,
    onSelect: (Int) -> Unit
) : PopupWindow(ListView(activity), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true) {
    init {
        setBackgroundDrawable(ColorDrawable(Color.WHITE))
        (contentView as ListView).run {
            adapter = ArrayAdapter(activity, android.R.layout.simple_list_item_1, entries.map { it.key })
            setOnItemClickListener { _, _, position, _ ->
                dismiss()
                // Dismissed first, so the callback runs with the popup already closed.
                onSelect(position)
            }
        }
    }
}
