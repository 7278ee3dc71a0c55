/*
 * Checks that BitmapUsageCache evicts its least recently used bitmap once over its limit, and that
 * remove and clear drop entries.
 */
package unnamed

import android.graphics.Bitmap
import org.junit.Assert.*
import org.junit.Test
import testsupport.AppTest

class BitmapUsageCacheTest : AppTest() {
    /**
     * Each bitmap is 400 bytes (10 x 10 x 4); with a limit of 1000 the test expects two to stay
     * and a third to push one out.
     */
    private val cache = BitmapUsageCache(1000)

    private fun put(key: String) = cache.put(key, Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888))

    // the cache holds its bitmaps strongly; those it let go are only weakly referenced
    private fun held(vararg keys: String): List<Boolean> {
        // Two collections with short pauses let weakly held bitmaps be cleared before the cache is
        // read.
        repeat(2) { System.gc(); Thread.sleep(10) }
        return keys.map { cache.get(it) != null }
    }

    @Test
    fun evictsLeastUsedAndForgets() {
        put("a"); put("b")
        // Reading "a" makes "b" the least recently used, so adding "c" evicts "b".
        cache.get("a")
        put("c")
        assertEquals(listOf(true, false, true), held("a", "b", "c"))
        cache.remove("c")
        assertEquals(listOf(true, false), held("a", "c"))
        cache.clear()
        assertEquals(listOf(false), held("a"))
    }
}
