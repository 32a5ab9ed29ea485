package ease.countdown

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * A seconds countdown on the main thread: onTick gets seconds, seconds - 1, ... 1, one second
 * apart, then onFinish runs. Cancelling the returned job stops it and calls onCancel instead.
 */
object Countdown {

    @JvmStatic
    fun start(seconds: Int, onTick: (Int) -> Unit, onFinish: () -> Unit, onCancel: () -> Unit): Job =
        CoroutineScope(Dispatchers.Main).launch {
            try {
                for (left in seconds downTo 1) {
                    onTick(left)
                    delay(1000L)
                }
            } catch (e: CancellationException) {
                onCancel()
                throw e
            }
            onFinish()
        }
}
