package com.quavetix.wallpaper.localwp

import android.app.Application
import android.provider.MediaStore
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.wk.wallpaper.bean.WallPaperSourceBean.RecordsBean
import java.io.File
import java.util.AbstractMap.SimpleEntry
import kotlin.concurrent.thread

/**
 * Reads local images (albumType 2) or videos from MediaStore, newest first, grouped by album in the
 * order albums are first met. The list is delivered every [PAGE_SIZE] rows and once at the end,
 * each time as a fresh copy, so a later delivery holds the earlier items of an album plus new ones.
 */
class AlbumViewModel(application: Application) : AndroidViewModel(application) {
    private val albumLiveData = MutableLiveData<List<MutableMap.MutableEntry<String, ArrayList<RecordsBean>>>>()

    fun getAlbumLiveData(): LiveData<List<MutableMap.MutableEntry<String, ArrayList<RecordsBean>>>> = albumLiveData

    fun loadAlbums(albumType: Int) {
        val image = albumType == 2
        val uri = if (image) MediaStore.Images.Media.EXTERNAL_CONTENT_URI else MediaStore.Video.Media.EXTERNAL_CONTENT_URI
        val columns = listOfNotNull(
            MediaStore.MediaColumns.DATA,
            MediaStore.MediaColumns.DISPLAY_NAME,
            MediaStore.Images.ImageColumns.BUCKET_DISPLAY_NAME,
            MediaStore.Video.VideoColumns.DURATION.takeUnless { image }
        ).toTypedArray()
        val resolver = getApplication<Application>().contentResolver
        thread {
            val albums = LinkedHashMap<String, ArrayList<RecordsBean>>()
            // Without the read permission the query throws: that is an empty album list.
            val cursor = runCatching {
                resolver.query(uri, columns, null, null, MediaStore.MediaColumns.DATE_ADDED + " DESC")
            }.getOrNull()
            cursor?.use {
                var rows = 0
                while (it.moveToNext()) {
                    val path = it.getString(it.getColumnIndexOrThrow(columns[0])) ?: continue
                    val file = File(path)
                    val record = RecordsBean().apply {
                        sourceUrl = path
                        sourceUrlSmall = path
                        title = it.getString(it.getColumnIndexOrThrow(columns[1])) ?: file.name
                        if (!image) duration = it.getLong(it.getColumnIndexOrThrow(columns[3]))
                    }
                    val album = it.getString(it.getColumnIndexOrThrow(columns[2])) ?: file.parentFile?.name ?: ""
                    albums.getOrPut(album) { ArrayList() }.add(record)
                    if (++rows % PAGE_SIZE == 0) deliver(albums)
                }
            }
            deliver(albums)
        }
    }

    private fun deliver(albums: Map<String, ArrayList<RecordsBean>>) {
        albumLiveData.postValue(albums.map { SimpleEntry(it.key, ArrayList(it.value)) })
    }

    companion object {
        const val PAGE_SIZE = 40
    }
}
