/*
 * Creates Android Handlers whose messages can be asynchronous, choosing by API level between the
 * createAsync factory, a non-public three-argument constructor found by reflection, and a plain
 * Handler. On first access, init runs this path for the main looper and turns any thrown error
 * into null.
 */
package ease.handler

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer
import androidx.annotation.VisibleForTesting
import kotlinx.coroutines.android.HandlerDispatcher
import kotlinx.coroutines.android.asCoroutineDispatcher
import java.lang.reflect.Constructor

object HandlerFactory {
    @Volatile
    private var choreographer: Choreographer? = null

    init {
        val dispatcher: HandlerDispatcher? = try {
            Result.success<HandlerDispatcher>(createHandler(Looper.getMainLooper(), true).asCoroutineDispatcher())
        } catch (e: Throwable) {
            Result.failure<HandlerDispatcher>(e)
        }.getOrNull()
    }

    @JvmStatic
    @VisibleForTesting
    fun createHandler(looper: Looper, enableAsync: Boolean): Handler {
        var async = enableAsync
        if (async && Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                // Handler.createAsync is looked up reflectively and invoked statically with a null
                // receiver.
                return Handler::class.java.getDeclaredMethod("createAsync", Looper::class.java).invoke(null, *arrayOf(looper)) as Handler
            }

            val constructor: Constructor<Handler> = try {
                // This constructor is not public API, so it is found by reflection. If it is
                // absent, a plain synchronous Handler is returned.
                Handler::class.java.getDeclaredConstructor(Looper::class.java, Handler.Callback::class.java, Boolean::class.javaPrimitiveType)
            } catch (e: NoSuchMethodException) {
                return Handler(looper)
            }
            return constructor.newInstance(looper, null, async)
        }
        // Reached when async is false or the API level is below Jelly Bean.
        return Handler(looper)
    }
}
