/*
 * Checks that the primitive iterator wrappers are lazy. Mapping runs only as values are pulled,
 * the scan yields running results, and the consumer sees each value as it is returned.
 */
package unnamed

import org.junit.Assert.*
import org.junit.Test
import testsupport.AppTest

class ScanLongIteratorTest : AppTest() {
    @Test
    fun iteratorsMapConsumeAndScan() {
        var mapped = 0
        val longs = MappedLongIterator(listOf("1", "2", "3").iterator()) { mapped++; it.toLong() }
        assertEquals(0, mapped)
        // The scan gives running sums: 1, then 1 + 2 = 3, then 3 + 3 = 6.
        assertEquals(listOf(1L, 3L, 6L), ScanLongIterator(longs) { a, b -> a + b }.asSequence().toList())
        val src = object : PrimitiveIterators.IntIterator {
            var i = 0
            override fun hasNext() = i < 3
            override fun nextInt() = ++i
        }
        val seen = mutableListOf<Int>()
        val ints = ConsumingIntIterator(MappingIntIterator(src) { (it * 10).toInt() }) { seen += it }
        // The source has not been read yet, so building the wrappers pulls nothing.
        assertEquals(0, src.i)
        assertEquals(listOf(10, 20, 30), ints.asSequence().toList())
        // The consumer received each mapped value once, in order.
        assertEquals(seen, listOf(10, 20, 30))
    }
}
