@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.SinceKotlin
import kotlin.internal.InlineOnly

/**
 * Identity function: returns the given lambda unchanged, typed for continuation use.
 */
@Suppress("NOTHING_TO_INLINE")
@SinceKotlin("1.2")
@InlineOnly
private inline fun <R> asContinuationFunction(noinline continuationFunction: (SuspendContinuation<R>) -> Any?): (SuspendContinuation<R>) -> Any? {
    return continuationFunction
}
