/*
 * Builds a Handler for a given looper, preferring an asynchronous one whose messages are not held
 * back by synchronization barriers. The constructor or factory is chosen by API level and reached
 * through reflection. On API 28 and above it calls Handler.createAsync. On API 16 to 27 it tries
 * the hidden constructor that takes an async flag, and if that constructor is missing it returns a
 * plain Handler. The object's initializer builds a HandlerRenderer on the main looper this way,
 * and runCatching turns any failure into null.
 */
package app.render

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer
import androidx.annotation.VisibleForTesting
import java.lang.reflect.Constructor
import java.lang.reflect.InvocationTargetException

object ChoreographerCompat {
    @Volatile
    private var choreographer: Choreographer? = null

    init {
        // Eagerly builds a renderer on the main looper; any failure yields null.
        val mainRenderer: BaseRenderer? = runCatching {
            HandlerRenderer(createHandler(Looper.getMainLooper(), true))
        }.getOrNull()
    }

    @JvmStatic
    @VisibleForTesting
    @Throws(
        IllegalAccessException::class,
        InstantiationException::class,
        NoSuchMethodException::class,
        InvocationTargetException::class
    )
    fun createHandler(looper: Looper, async: Boolean): Handler {
        // Asynchronous handlers need API 16 or above. If async is false or the device is older,
        // the method goes straight to a plain handler.
        if (async && Build.VERSION.SDK_INT >= 16) {
            if (Build.VERSION.SDK_INT >= 28) {
                val createAsync = Handler::class.java.getDeclaredMethod(
                    "createAsync",
                    Looper::class.java
                )
                // createAsync is static, so it is invoked with a null receiver.
                val returnedObject = createAsync.invoke(null, looper)
                return returnedObject as Handler
            } else {
                try {
                    val constructor: Constructor<Handler> = Handler::class.java.getDeclaredConstructor(
                        Looper::class.java, Handler.Callback::class.java,
                        Boolean::class.javaPrimitiveType
                    )
                    // The arguments follow the constructor's parameter order, with a null callback
                    // and async set to true. Reflection errors other than a missing constructor
                    // propagate to the caller.
                    return constructor.newInstance(looper, null, true)
                } catch (ignored: NoSuchMethodException) {
                    // Hidden constructor unavailable. Fall through to a plain handler.
                }
            }
        }
        return Handler(looper)
    }
}
