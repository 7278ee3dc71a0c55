/*
 * Supplies the home page's inner tabs. The factory sets tabMode and the initial selection, and
 * both adapters are built over the inherited categories.
 */
package com.quavetix.wallpaper.home

import androidx.viewpager2.adapter.FragmentStateAdapter
import com.beckonandroid.server.ctseligib.a.R
import com.wk.wallpaper.realpage.home.LazyHomeInnerFrg
import com.wk.wallpaper.realpage.home.adapter.LazyLabelAdapter

class HomeInnerFrg : LazyHomeInnerFrg() {

    companion object {
        /**
         * selIdx defaults to 0, so callers that pass only tabMode start on the first index.
         */
        fun createFragment(tabMode: Int, selIdx: Int = 0): LazyHomeInnerFrg {
            return HomeInnerFrg().apply {
                this.tabMode = tabMode
                setSelectedIndex(selIdx)
            }
        }
    }

    override fun isSelectable(): Boolean {
        return false
    }

    override fun createPagerAdapter(): FragmentStateAdapter {
        return FakeHomeInnerAdapter(tabMode, categories, this)
    }

    override fun createLabelAdapter(): LazyLabelAdapter {
        return FakeLazyLabelAdapter(requireContext(), categories, R.layout.adapter_lazy_label_item_fake)
    }

}
