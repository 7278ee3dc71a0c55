/*
 * Checks three small helpers. ContextStringProvider reads a value from the "app_settings"
 * preferences and gives null when none is stored. TimedCache instances share one stored time, and
 * an older put does not displace the current one. PrimitiveDefaults gives the zero value of each
 * primitive type and null for other classes.
 */
package unnamed

import org.junit.Assert.*
import org.junit.Test
import testsupport.AppTest

class TimedCacheTest : AppTest() {
    @Test
    fun storesAndDefaults() {
        assertNull(ContextStringProvider(app).storedValue)
        // The value is committed before a new provider is made, so that provider reads it.
        app.getSharedPreferences("app_settings", 0).edit().putString(StringDecoder.decode(""), "v").commit()
        assertEquals("v", ContextStringProvider(app).storedValue)

        val now = System.currentTimeMillis()
        val (a, b) = TimedCache() to TimedCache()
        b.put(now - 31_000)
        a.put(now)
        // b reads the time put through a, so the stored time is shared by both instances.
        assertEquals(now, b.value)
        b.put(now - 31_000)
        // A time 31 s in the past, put after the current one, leaves the current time in place.
        assertEquals(now, a.value)

        assertEquals(listOf(false, '\u0000', 0.toByte(), 0.toShort(), 0, 0L, 0f, 0.0, null, null),
            listOf(Boolean::class, Char::class, Byte::class, Short::class, Int::class, Long::class, Float::class,
                Double::class, String::class, Void::class).map { PrimitiveDefaults.defaultValue(it.javaPrimitiveType ?: it.java) })
        assertThrows(NullPointerException::class.java) { PrimitiveDefaults.defaultValue<Any>(null) }
    }
}
