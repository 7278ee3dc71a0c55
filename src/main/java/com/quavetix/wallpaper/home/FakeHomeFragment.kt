/*
 * Builds a home screen with a date label, a search bar that cycles through hot words, and two tabs
 * over a ViewPager holding two inner fragments. initUi sets it up in order: click handlers first,
 * then the hot-word observer and load, then the pager adapter. A Runnable on a main-thread Handler
 * shows one word every five seconds and reposts itself, keeping rotationIndex between runs.
 * onDestroyView removes that Runnable and clears the cache of looked-up views. Tab clicks and page
 * swipes both go through updateTabStyle, so the highlighted tab follows the visible page.
 */
package com.quavetix.wallpaper.home

import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.ViewPager
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.beckonandroid.server.ctseligib.a.R
import com.beckonandroid.server.ctseligib.a.databinding.FragmentFakeHomeBinding
import com.blizzard.tool.base.ext.onViewClick
import com.blizzard.tool.base.fragment.AbstractFragment
import com.blizzard.tool.base.live.observe
import com.tools.base.ui.MainSectionsPagerAdapter
import com.wk.wallpaper.realpage.home.LazyHomeInnerFrg
import com.wk.wallpaper.realpage.search.vm.SearchViewModel
import java.text.SimpleDateFormat
import java.util.Date
import unnamed.EventTracker
import unnamed.Navigator
import unnamed.RouteHelper

@Route(path = "/fake/homeFragment")
class FakeHomeFragment : AbstractFragment<FragmentFakeHomeBinding>() {

    private val searchViewModel = SearchViewModel()
    /**
     * Bound to the main looper so the rotator may touch views, and so removeCallbacks can cancel a
     * pending run.
     */
    private val handler = Handler(Looper.getMainLooper())
    private var rotationIndex = 0
    var tabIndex = 1
    private val rotator = object : Runnable {
        override fun run() {
            val words = searchViewModel.hotWords.value
            // A missing or empty list ends the rotation without reposting; the next list delivered
            // to the observer starts it again.
            if (words == null || words.size == 0) return
            // Wraps when the end was passed or the list shrank: with three words, the runs show
            // indices 0, 1 and 2, then index 3 resets to 0.
            if (rotationIndex >= words.size) rotationIndex = 0
            binding.tvSearchWord.text = words[rotationIndex]
            rotationIndex += 1
            // Reposting itself keeps the rotation going, one word every 5000 ms.
            handler.postDelayed(this, 5000L)
        }
    }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentFakeHomeBinding {
        return FragmentFakeHomeBinding.inflate(inflater, container, false)
    }
    private fun initViews() {
        binding.tvDate.text = SimpleDateFormat("MM月dd日").format(Date())
        binding.btnChosenDetail.setOnClickListener {
            ARouter.getInstance().build("/fake/chosenNewDetail").navigation()
        }
        binding.layoutTabFirst.setOnClickListener {
            // The style is set here as well as in onPageSelected, so the tab changes at once even
            // if the page does not move.
            updateTabStyle(0)
            binding.viewPager.currentItem = 0
        }
        binding.layoutTabSecond.setOnClickListener {
            updateTabStyle(1)
            binding.viewPager.currentItem = 1
        }
        binding.btnHomeEntry.setOnClickListener {
            EventTracker.trackEvent(
                "首页",
                "首页"
            )
            Navigator.navigate(
                context,
                RouteHelper.build(
                    "首页",
                    null
                ),
                true
            )
        }
    }

    private fun initSearch() {
        // 热词加载后开始轮播
        searchViewModel.hotWords.observe {
            // A new list restarts the one rotation instead of starting a second beside it.
            handler.removeCallbacks(rotator)
            handler.post(rotator)
        }
        // The observer is registered before load, so the first list that arrives starts the
        // rotation.
        searchViewModel.load()

        // 搜索文案区域点击：进入搜索页
        binding.layoutSearch.onViewClick {
            // Placeholder text equal to search_wallpaper becomes an empty keyword; any other text,
            // which is the word currently rotated in, is passed on as the keyword.
            val keyword = if (getString(R.string.search_wallpaper) == binding.tvSearchWord.text.toString())
                "" else binding.tvSearchWord.text.toString()
            EventTracker.trackEvent("首页", "搜索_图标")
            ARouter.getInstance().build("/fake/searchActivity").withString("keyword", keyword).navigation()
            // Applies the fade to the activity start just requested, so it has to follow
            // navigation().
            activity?.overridePendingTransition(R.anim.activity_fade_enter, R.anim.activity_fade_exit)
        }
        // 热词文本点击：进入搜索页
        binding.tvSearchWord.onViewClick {
            EventTracker.trackEvent("首页", "搜索_图标")
            // Unlike the search area, this opens the search page without a keyword.
            ARouter.getInstance().build("/fake/searchActivity").navigation()
            activity?.overridePendingTransition(R.anim.activity_fade_enter, R.anim.activity_fade_exit)
        }
    }

    var pageIndex = 0
    private fun setupViewPager() {
        // Only two pages exist, so indices above 1 fall back to the first page; for example, 2
        // becomes 0.
        if (pageIndex > 1) {
            pageIndex = 0
        }
        val viewPager = binding.viewPager
 
        val adapter = MainSectionsPagerAdapter(childFragmentManager)
        val fragments = listOf<LazyHomeInnerFrg>(
            HomeInnerFrg.createFragment(1, 0),
            HomeInnerFrg.createFragment(2, 0),
        )

        adapter.setFragmentList(fragments)
        viewPager.adapter = adapter
        // ViewPager 布局完成后切换到 pageIndex 对应的页
        viewPager.post { restorePageSelection() }
        viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            override fun onPageSelected(position: Int) {
                // Keeps tab styling in step with swipes, which bypass the tab click handlers.
                updateTabStyle(position)
            }

            override fun onPageScrollStateChanged(state: Int) {
            }
        })
    }

    private fun updateTabStyle(position: Int) {
        // Position 0 highlights the first tab; every other position, including 1, highlights the
        // second.
        when (position) {
            0 -> {
                binding.indicatorFirst.visibility = View.VISIBLE
                binding.indicatorSecond.visibility = View.GONE
                binding.tvTabFirst.setTextColor(Color.parseColor("#000000"))
                binding.tvTabFirst.textSize = 16f
                binding.tvTabSecond.textSize = 14f
                binding.tvTabSecond.setTextColor(Color.parseColor("#000000"))
            }

            else -> {
                binding.indicatorFirst.visibility = View.GONE
                binding.indicatorSecond.visibility = View.VISIBLE
                binding.tvTabFirst.textSize = 14f
                binding.tvTabSecond.textSize = 16f
                binding.tvTabFirst.setTextColor(Color.parseColor("#000000"))
                binding.tvTabSecond.setTextColor(Color.parseColor("#000000"))
            }
        }
    }

    override fun initUi() {
        // All three steps read binding, so this must run after inflation; the pager is attached
        // last.
        initViews()
        initSearch()
        setupViewPager()
    }


    private fun restorePageSelection() {
        binding.viewPager.currentItem = pageIndex
    }

    override fun onLazyLoad() {

    }

    private val viewCache = mutableMapOf<Int, View?>()
    fun getCachedView(id: Int): View? {
        // A miss is not stored, so a view not yet in the hierarchy is looked up again on the next
        // call; without a view, null is returned.
        return viewCache[id] ?: view?.findViewById<View>(id)?.also { viewCache[id] = it }
    }

    /**
     * Clears cached views so nothing from the destroyed view hierarchy is returned after the view
     * is recreated, and stops the hot-word rotation, which initUi starts again with the new view.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        handler.removeCallbacks(rotator)
        clearViewCache()
    }

    fun clearViewCache() {
        viewCache.clear()
    }
}
