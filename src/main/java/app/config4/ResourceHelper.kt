package app.config4

import app.mainthread.MainThreadHelper

/**
 * Exposes screen and display sizes as lazily computed values, read from the main context on first
 * access and cached after that, plus a lookup for string resources.
 */
object ResourceHelper {

    @JvmField
    val screenWidth: Lazy<Any> = lazy(LazyThreadSafetyMode.NONE) {
        MainThreadHelper.getMainContext().resources.displayMetrics.widthPixels
    }

    @JvmField
    val screenHeight: Lazy<Any> = lazy(LazyThreadSafetyMode.NONE, LazyProvider(0))

    @JvmField
    val displayWidth: Lazy<Any> = lazy(LazyThreadSafetyMode.NONE, LazyProvider(1))

    @JvmField
    val displayHeight: Lazy<Any> = lazy(LazyThreadSafetyMode.NONE, LazyProvider(2))

    fun getDisplayHeight(): Int {
        // The lazy value is typed Any, so it is cast to Number before conversion to Int.
        return (displayHeight.value as Number).toInt()
    }

    fun getDisplayWidth(): Int {
        return (displayWidth.value as Number).toInt()
    }

    fun getResourceString(resId: Int): String {
        return MainThreadHelper.getMainContext().resources.getString(resId)
    }
}
