/*
 * Declares asContinuationFunction, which returns its continuation lambda unchanged; the file-level
 * suppressions let it use the internal InlineOnly annotation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.SinceKotlin
import kotlin.coroutines.Continuation
import kotlin.internal.InlineOnly

@Suppress("NOTHING_TO_INLINE")
@SinceKotlin("1.2")
@InlineOnly
private inline fun <R> asContinuationFunction(noinline continuationFunction: (Continuation<R>) -> Any?): (Continuation<R>) -> Any? {
    return continuationFunction
}
