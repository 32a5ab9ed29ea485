package ease.channels

import ease.coroutines.CoroutineScope
import ease.coroutines.Job
import ease.coroutines.newCoroutineContext
import ease.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.resume
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.channels.BufferOverflow

// Suspends until the channel is closed, then runs [block]
internal suspend fun ProducerScope<*>.awaitClose2(block: () -> Unit) {
    // This must run inside the producer's own Job; otherwise IllegalStateException is thrown.
    check(kotlin.coroutines.coroutineContext[Job] === this) {
        "awaitClose() can only be invoked from the producer context"
    }
    try {
        suspendCancellableCoroutine<Unit> { cont ->
            invokeOnClose { cont.resume(Unit) }
        }
    } finally {
        // The finally block runs block() both when the channel closes and when the waiting
        // coroutine is cancelled.
        block()
    }
}

internal fun <E> CoroutineScope.produce(
    context: CoroutineContext = EmptyCoroutineContext,
    capacity: Int = 0,
    onBufferOverflow: BufferOverflow = BufferOverflow.SUSPEND,
    start: CoroutineStart = CoroutineStart.DEFAULT,
    onCompletion: ((Throwable?) -> Unit)? = null,
    block: suspend ProducerScope<E>.() -> Unit
): ReceiveChannel<E> {
    val channel = Channel<E>(capacity, onBufferOverflow)
    val newContext = newCoroutineContext(context)
    val coroutine = ProducerCoroutine<E>(newContext, channel)
    // The handler is registered before start, so it still runs if the coroutine finishes during
    // start.
    if (onCompletion != null) coroutine.invokeOnCompletion(handler = onCompletion)
    coroutine.start(start, coroutine, block)
    // The coroutine itself is the returned ReceiveChannel.
    return coroutine
}
