/*
 * Exposes the repository's hot words as LiveData, filled only when load is called.
 */
package com.wk.wallpaper.realpage.search.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import unnamed.WallpaperRepository

class SearchViewModel : ViewModel() {
    private val words = MutableLiveData<List<String>>()
    val hotWords: LiveData<List<String>> = words

    fun load() {
        // Set synchronously, so load must run on the main thread.
        words.value = WallpaperRepository.getHotWords()
    }
}
