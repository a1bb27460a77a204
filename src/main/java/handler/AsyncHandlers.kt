/*
 * Builds asynchronous Handlers, whose messages are not held back by synchronization barriers, and
 * wraps one on the main looper as mainDispatcher, which is null if building it throws.
 */
package handler

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer

object AsyncHandlers {

    @Volatile
    private var choreographer: Choreographer? = null

    @JvmField
    val mainDispatcher: HandlerDispatcher? =
        runCatching { HandlerContext(createAsyncHandler(Looper.getMainLooper()), null, false) }.getOrNull()

    @JvmStatic
    fun createAsyncHandler(looper: Looper): Handler = when {
        // Handler.createAsync is a public static API from API 28 and is called through reflection.
        Build.VERSION.SDK_INT >= 28 ->
            Handler::class.java.getDeclaredMethod("createAsync", Looper::class.java)
                .invoke(null, looper) as Handler
        else -> try {
            // Below 28 it tries the hidden (Looper, Callback, boolean) constructor with async true
            // and falls back to a plain Handler if that constructor is missing.
            Handler::class.java.getDeclaredConstructor(
                Looper::class.java, Handler.Callback::class.java, Boolean::class.javaPrimitiveType)
                .newInstance(looper, null, true)
            } catch (e: NoSuchMethodException) {
                Handler(looper)
            }
    }
}
