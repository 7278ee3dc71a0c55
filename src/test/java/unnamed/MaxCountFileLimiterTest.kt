/*
 * Checks that MaxCountFileLimiter(2) keeps the two most recently used files in a folder after a
 * touch, and that a limit of 0 is rejected.
 */
package unnamed

import java.io.File
import org.junit.Assert.*
import org.junit.Test
import testsupport.AppTest

class MaxCountFileLimiterTest : AppTest() {
    @Test
    fun keepsMostRecentlyUsed() {
        val dir = File(app.cacheDir, "lru").apply { mkdirs() }
        // Modified times are 1000, 2000 and 3000 ms. Touching "a" makes it newest, so "b" is the
        // oldest and is deleted.
        val files = listOf("a", "b", "c").mapIndexed { i, n -> File(dir, n).apply { writeText(n); setLastModified(1000L * (i + 1)) } }
        MaxCountFileLimiter(2).touch(files[0])
        assertEquals(listOf("a", "c"), dir.list()!!.sorted())
        assertThrows(IllegalArgumentException::class.java) { MaxCountFileLimiter(0) }
    }
}
