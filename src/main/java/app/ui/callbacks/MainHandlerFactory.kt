/*
 * Builds Handlers for a looper, preferring asynchronous ones whose messages are not held back by
 * synchronization barriers. At class load it also tries once to wrap a handler for the main looper
 * as a coroutine dispatcher.
 */
package app.ui.callbacks

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer
import kotlinx.coroutines.android.HandlerDispatcher
import kotlinx.coroutines.android.asCoroutineDispatcher

abstract class MainHandlerFactory private constructor() {
    companion object {
        const val ZERO_VALUE: Int = 0
        @Volatile
        private var choreographer: Choreographer? = null

        init {
            // Built eagerly on the main looper; any failure leaves it null.
            val mainHandler: HandlerDispatcher? = runCatching {
                createHandler(Looper.getMainLooper()).asCoroutineDispatcher()
            }.getOrNull()
        }

        /**
         * Reflection errors other than a missing constructor reach the caller; inside init,
         * runCatching absorbs them.
         */
        @JvmStatic
        fun createHandler(looper: Looper): Handler {
            // From API 28, Handler.createAsync is called through reflection. Older releases try
            // the three-argument constructor with async set to true.
            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                val method = Handler::class.java.getDeclaredMethod("createAsync", android.os.Looper::class.java)
                val result = method.invoke(null as Any?, looper)
                result as Handler
            } else {
                try {
                    val constructor = Handler::class.java.getDeclaredConstructor(android.os.Looper::class.java, Handler.Callback::class.java, Boolean::class.javaPrimitiveType)
                    val result = constructor.newInstance(looper, null as Any?, true)
                    result as Handler
                } catch (e: NoSuchMethodException) {
                    // Without that constructor, a plain synchronous Handler on the same looper is
                    // returned.
                    Handler(looper)
                }
            }
        }
    }
}
