/*
 * Robolectric tests for SearchBar on SearchActivity, which is opened through ARouter with a
 * keyword and built from the intent that navigation started. The keyword prefills the field and
 * runs a search, and a single child fragment lists the results. Editor search actions rerun the
 * search, results survive recreation, and a tapped result starts the preview. The bar also reports
 * search, clear, click and cancel events to a SearchListener.
 */
package com.wk.wallpaper.view

import android.view.View
import android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.quavetix.wallpaper.home.FakeUnityPreviewActivity
import com.quavetix.wallpaper.home.SearchActivity
import com.wk.wallpaper.R
import org.junit.Assert.*
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController
import testsupport.AppTest

class SearchBarTest : AppTest() {
    private lateinit var c: ActivityController<SearchActivity>
    private val page get() = c.get()
    private lateinit var b: SearchBar
    private val edit get() = b.findViewById<EditText>(R.id.ed_search)
    private val cancel get() = b.findViewById<View>(R.id.tv_cancel)

    private fun open(keyword: String) {
        ARouter.getInstance().build("/fake/searchActivity").withString("keyword", keyword).navigation()
        c = Robolectric.buildActivity(SearchActivity::class.java, nextStarted()).setup()
        b = page.findViewById(R.id.search_bar)
    }

    @Test
    fun searchPage() {
        open("猫咪")
        // The cursor sits at the end of the two-character keyword.
        assertEquals("猫咪 2", "${edit.text} ${edit.selectionStart}")
        assertEquals(View.VISIBLE, b.clearButton.visibility)
        cancel.performClick()
        assertTrue(page.isFinishing)
    }

    @Test
    fun searchListsMatchesAndOpensOne() {
        open("猫咪")
        fun rows() = (page.supportFragmentManager.fragments.single().requireView() as RecyclerView).let { r -> (0 until r.childCount).map { r.getChildAt(it) } }
        fun names() = rows().map { it.findViewById<TextView>(R.id.tv_wallpaper_name).text.toString() }
        assertEquals(listOf("猫咪重力球"), names())
        edit.setText("重力")
        edit.onEditorAction(IME_ACTION_SEARCH); idle()
        assertEquals(listOf("重力星球", "重力山谷", "猫咪重力球"), names())
        // b must be looked up again after recreate, because the old view belongs to the destroyed
        // activity.
        c.recreate(); idle(); b = page.findViewById(R.id.search_bar)
        assertEquals(listOf("重力星球", "重力山谷", "猫咪重力球"), names())
        rows()[1].performClick()
        val i = nextStarted()!!
        // The second result (index 1) is sent as lastPosition 3 with wallpaperType 12.
        assertEquals(listOf(FakeUnityPreviewActivity::class.java.name, 3, 12),
            listOf(i.component!!.className, i.getIntExtra("lastPosition", -1), i.getIntExtra("wallpaperType", -1)))
        edit.setText("海洋")
        edit.onEditorAction(IME_ACTION_SEARCH); idle()
        assertEquals(emptyList<String>(), names())
    }

    @Test
    fun listenerGetsEachAction() {
        // The padded keyword is trimmed before it reaches onSearch, and tag 2 comes with each
        // search here.
        open("  猫咪 ")
        val log = mutableListOf<String>()
        b.setListener(object : SearchBar.SearchListener {
            override fun onSearch(key: String, tag: Int) { log += "$key/$tag" }
            override fun onCancel() { log += "cancel" }
            override fun onTextCleared() { log += "cleared" }
            override fun onClick() { log += "click" }
        })
        // onEditorAction returns true when it handled a search.
        assertTrue(b.onEditorAction(edit, IME_ACTION_SEARCH, null))
        b.clearButton.performClick()
        assertEquals(View.GONE, b.clearButton.visibility)
        // Before a hint is set, an empty field makes the action return false and report nothing.
        assertFalse(b.onEditorAction(edit, IME_ACTION_SEARCH, null))
        edit.hint = " 风景 "
        // With the field empty, the search now uses the trimmed hint.
        edit.onEditorAction(IME_ACTION_SEARCH)
        edit.performClick()
        cancel.performClick()
        assertEquals(listOf("猫咪/2", "cleared", "风景/2", "click", "cancel"), log)
    }
}
