@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package ease.channels

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.resume
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.channels.produce as kotlinxProduce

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
    // kotlinx's own produce builds the same ProducerCoroutine (file-private there), registers
    // onCompletion before start, and returns the coroutine itself as the ReceiveChannel.
    return kotlinxProduce(context, capacity, onBufferOverflow, start, onCompletion, block)
}
