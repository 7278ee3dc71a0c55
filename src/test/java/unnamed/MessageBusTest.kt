/*
 * Checks that MessageBus delivers by lifecycle. A value posted before observing is not sent,
 * values arrive while the owner is started, and on a return to started only the latest held value
 * comes.
 */
package unnamed

import androidx.lifecycle.Lifecycle.State
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import org.junit.Assert.assertEquals
import org.junit.Test
import testsupport.AppTest

class MessageBusTest : AppTest() {
    @Test
    fun deliversOnlyLaterValuesWhileStarted() {
        MessageBus.post("bus", "old")
        // The owner has its own LifecycleRegistry, so the test sets its states directly.
        val owner = object : LifecycleOwner { val r = LifecycleRegistry(this); override fun getLifecycle() = r }
        val got = mutableListOf<String>()
        owner.r.currentState = State.STARTED
        MessageBus.observe("bus", owner) { got += it }
        MessageBus.post("bus", "a")
        owner.r.currentState = State.CREATED
        MessageBus.post("bus", "b")
        MessageBus.post("bus", "c")
        assertEquals(listOf("a"), got)
        owner.r.currentState = State.STARTED
        // "b" was replaced by "c" while the owner was only created, so just "c" arrives on
        // restart.
        assertEquals(listOf("a", "c"), got)
    }
}
