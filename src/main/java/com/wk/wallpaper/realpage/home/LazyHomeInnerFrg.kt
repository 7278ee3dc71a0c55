package com.wk.wallpaper.realpage.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.wk.wallpaper.R
import com.wk.wallpaper.bean.WallPaperCategoryBean
import com.wk.wallpaper.realpage.home.adapter.LazyLabelAdapter
import unnamed.WallpaperRepository

/**
 * A home tab: the labels of its [tabMode]'s categories above one page per category. A label tap
 * turns to its page; a page turn moves the label selection.
 */
abstract class LazyHomeInnerFrg : Fragment() {

    var tabMode = 0
    private var selectedIndex = 0

    val categories: List<WallPaperCategoryBean> by lazy { WallpaperRepository.getCategories(tabMode) }

    fun setSelectedIndex(index: Int) {
        selectedIndex = index
    }

    /** Whether the pages also turn by swipe; when false only the labels turn them. */
    abstract fun isSelectable(): Boolean

    abstract fun createPagerAdapter(): FragmentStateAdapter

    abstract fun createLabelAdapter(): LazyLabelAdapter

    // A recreated launcher builds this fragment anew: its tab comes back from the saved state (the pager keeps its page).
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        savedInstanceState?.let { tabMode = it.getInt("tabMode") }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt("tabMode", tabMode)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_lazy_home_inner, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val labels = view.findViewById<RecyclerView>(R.id.rv_home_labels)
        val pager = view.findViewById<ViewPager2>(R.id.vp_home_categories)
        categories.forEachIndexed { i, bean -> bean.isSelect = i == selectedIndex }
        val labelAdapter = createLabelAdapter()
        labelAdapter.selectedIndex = selectedIndex
        labelAdapter.onItemClickListener = LazyLabelAdapter.OnItemClickListener { pos, _ -> pager.currentItem = pos }
        labels.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        labels.adapter = labelAdapter
        pager.isUserInputEnabled = isSelectable()
        pager.adapter = createPagerAdapter()
        pager.setCurrentItem(selectedIndex, false)
        pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                selectedIndex = position
                val old = labelAdapter.selectedIndex
                if (old == position) return
                categories.getOrNull(old)?.isSelect = false
                categories[position].isSelect = true
                labelAdapter.selectedIndex = position
                labelAdapter.notifyDataSetChanged()
                labels.scrollToPosition(position)
            }
        })
    }
}
