/*
 * Supplies a ViewPager2 with one page per category in mTitleList, building each page from that
 * category's id and name, its position and the shared type.
 */
package com.quavetix.wallpaper.home

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.wk.wallpaper.bean.WallPaperCategoryBean

class FakeHomeInnerAdapter(val type: Int, private val mTitleList: List<WallPaperCategoryBean>, fragment: Fragment) : FragmentStateAdapter(fragment) {

    override fun getItemCount(): Int {
        return mTitleList.size
    }

    override fun createFragment(position: Int): Fragment {
        return FakeHomeSecInnerFragment.createFragment(mTitleList[position].id, type, position, mTitleList[position].name)
    }

}
