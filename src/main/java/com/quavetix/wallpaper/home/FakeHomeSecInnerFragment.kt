/*
 * Builds the grid from the repository's full item list, filtered by the arguments one of the two
 * factories stored; a "keyword" argument, when present, wins over the category id. A tap maps the
 * position in the filtered list back to an index in the full list before routing.
 */
package com.quavetix.wallpaper.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.beckonandroid.server.ctseligib.a.R
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.xm.interaction.model.Wp3DItemData
import unnamed.WallpaperRepository

/**
 * The 3D wallpapers of one category, or those whose name holds a searched text, in a two-column
 * grid; a tap opens the detail page on that wallpaper of the full list.
 */
class FakeHomeSecInnerFragment : Fragment() {

    companion object {
        /**
         * Stores the category id as the "id" argument, which onViewCreated reads back.
         */
        fun createFragment(id: Int, type: Int, position: Int, name: String): FakeHomeSecInnerFragment {
            return FakeHomeSecInnerFragment().apply {
                arguments = bundleOf("id" to id)
            }
        }

        fun createSearchFragment(keyword: String): FakeHomeSecInnerFragment {
            return FakeHomeSecInnerFragment().apply {
                arguments = bundleOf("keyword" to keyword)
            }
        }
    }

    /**
     * A bare RecyclerView; onViewCreated casts the view back to it to attach the adapter.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        RecyclerView(inflater.context).apply { layoutManager = GridLayoutManager(context, 2) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val all = WallpaperRepository.getItemList()
        // getInt gives 0 when no "id" was stored, as on a search page, where the keyword branch
        // ignores it.
        val categoryId = requireArguments().getInt("id")
        val keyword = requireArguments().getString("keyword")
        // For example, keyword "sea" keeps items whose name contains "sea" (case-sensitive); with
        // no keyword, id 3 keeps items whose categories contain 3.
        val items = all.filter { if (keyword != null) keyword in it.name else categoryId in it.categories }.toMutableList()
        val adapter = object : BaseQuickAdapter<Wp3DItemData, BaseViewHolder>(R.layout.fake_adapter_home_wallpaper_item, items) {
            override fun convert(holder: BaseViewHolder, item: Wp3DItemData) {
                holder.setText(R.id.tv_wallpaper_name, item.name)
                Glide.with(context).load(item.preview_img)
                    .placeholder(R.drawable.icon_common_placeholder)
                    .into(holder.getView<ImageView>(R.id.iv_wallpaper_img))
            }
        }
        adapter.setOnItemClickListener { _, _, position ->
            val item = items[position]
            // indexOf finds the first equal item in the full list, so the detail page opens on the
            // same wallpaper in the unfiltered order.
            ARouter.getInstance().build("/fake/unityPreview")
                .withInt("lastPosition", all.indexOf(item))
                .withInt("wallpaperType", item.type)
                .navigation()
        }
        (view as RecyclerView).adapter = adapter
    }
}
