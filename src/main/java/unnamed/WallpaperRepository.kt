package unnamed

import com.blankj.utilcode.util.Utils
import com.google.gson.Gson
import com.wk.wallpaper.bean.WallPaperCategoryBean
import com.xm.interaction.model.Wp3DItemData
import java.io.File

/**
 * The home's content: hot words, the categories of each home tab (tabMode) and the 3D wallpapers,
 * read once from the data file in the app's assets.
 */
object WallpaperRepository {
    private const val DATA_FILE = "wallpapers.json"

    private class Data(
        val hot_words: List<String> = emptyList(),
        val categories: Map<String, List<WallPaperCategoryBean>> = emptyMap(),
        val wallpapers: List<Wp3DItemData> = emptyList(),
    )

    private val data: Data by lazy {
        Utils.getApp().assets.open(DATA_FILE).reader().use { Gson().fromJson(it, Data::class.java) }
    }

    fun getHotWords(): List<String> = data.hot_words

    // Fresh beans each call: the label lists mark their selection on them.
    fun getCategories(tabMode: Int): List<WallPaperCategoryBean> =
        data.categories[tabMode.toString()].orEmpty().map { WallPaperCategoryBean(it.id, it.name) }

    fun getItemList(): MutableList<Wp3DItemData> = data.wallpapers.toMutableList()

    /** The folder (created) that holds the files of the wallpaper named [name]. */
    fun getFileDir(name: String): String =
        File(Utils.getApp().filesDir, "wallpaper" + File.separator + name).apply { mkdirs() }.absolutePath
}
