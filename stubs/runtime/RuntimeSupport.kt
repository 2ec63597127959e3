// Library names: the Compose runtime's Updater.set and LaunchedEffect(key1, key2) under the names app.pricing.ui.ScreenLambda
// imports (runtime.RuntimeSupport); each hands on to the real one with the composer that the caller gives (RuntimeNames.kt).
package runtime

import androidx.compose.runtime.Composer

object RuntimeSupport {
    @JvmStatic fun <T, V> setNodeValue(composer: Composer, value: V, block: Function2<T, V, Unit>) = runtime.setNodeValue(composer, value, block)
    @JvmStatic fun keyedLaunchedEffect(key1: Any?, key2: Any?, block: Function2<*, *, *>, composer: Composer) = launched(composer, arrayOf(key1, key2), block)
    /** LaunchedEffect(key) with the composer first (app.pricing.ui.ContentLambda kind 0's reveal). */
    @JvmStatic fun launchedEffect(composer: Composer, key: Any?, block: Function2<*, *, *>) = launched(composer, arrayOf(key), block)
}
