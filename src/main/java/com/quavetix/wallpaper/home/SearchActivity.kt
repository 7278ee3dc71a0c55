package com.quavetix.wallpaper.home

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.alibaba.android.arouter.facade.annotation.Route
import com.beckonandroid.server.ctseligib.a.R
import com.wk.wallpaper.view.SearchBar

/**
 * The search page: the search bar, prefilled with the "keyword" extra (searched on open when not
 * empty), above the wallpapers whose name holds the searched text; cancel closes it.
 */
@Route(path = "/fake/searchActivity")
class SearchActivity : AppCompatActivity(), SearchBar.SearchListener {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_search)
        val searchBar = findViewById<SearchBar>(R.id.search_bar)
        val keyword = intent.getStringExtra("keyword") ?: ""
        searchBar.setEditText(keyword)
        searchBar.setListener(this)
        // A recreated page keeps the result it showed (restored with the fragment).
        if (savedInstanceState == null && keyword.isNotBlank()) onSearch(keyword.trim(), 0)
    }

    override fun onCancel() = finish()

    override fun onSearch(key: String, tag: Int) {
        supportFragmentManager.beginTransaction()
            .replace(R.id.search_result, FakeHomeSecInnerFragment.createSearchFragment(key)).commit()
    }

    override fun onTextCleared() {}

    override fun onClick() {}
}
