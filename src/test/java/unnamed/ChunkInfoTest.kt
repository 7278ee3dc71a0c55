/*
 * Checks ChunkInfo's downloaded total, its ContentValues columns and its text form with a
 * half-open range.
 */
package unnamed

import org.junit.Assert.*
import org.junit.Test
import testsupport.AppTest

class ChunkInfoTest : AppTest() {
    /**
     * The end offset is always 100 past the start, so the second chunk spans [100, 200).
     */
    private fun chunk(i: Int, s: Long, c: Long) = ChunkInfo().apply { id = i; connectionIndex = i; startOffset = s; currentOffset = c; endOffset = s + 100 }

    @Test
    fun sumValuesAndText() {
        val b = chunk(2, 100, 130)
        // The expected total is (40 - 0) + (130 - 100) = 70.
        assertEquals(70L, ChunkInfo.sumDownloaded(listOf(chunk(1, 0, 40), b)))
        val v = b.toContentValues()
        assertEquals(listOf<Number>(2, 2, 100L, 130L, 200L), listOf("id", "connectionIndex", "startOffset", "currentOffset", "endOffset").map { v.get(it) as Number })
        assertEquals("id[2] index[2] range[100, 200) current offset(130)", b.toString())
    }
}
