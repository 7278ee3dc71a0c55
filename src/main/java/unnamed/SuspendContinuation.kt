package unnamed

typealias SuspendContinuation<R> = kotlin.coroutines.Continuation<R>
