package parrot

import app.home.loader.StringRepository
import xh.SimpleContentString

/**
 * The Parrot strings' subscriptions as life.enerjoy.justfit.view.i18n.ParrotTextView makes them: StringRepository's
 * listeners by key, each text listener wrapped once so that unregister removes the same one. A listener gets
 * the new text of its key.
 */
object ParrotManager {
    private val wrapped = HashMap<Pair<String, (String) -> Unit>, (String, SimpleContentString) -> Unit>()

    @JvmStatic
    @Synchronized
    fun register(key: String, listener: (String) -> Unit) {
        val callback = wrapped.getOrPut(key to listener) {
            { id: String, value: SimpleContentString -> if (id == key) listener(value.content) }
        }
        StringRepository.addListener(key, callback)
    }

    @JvmStatic
    @Synchronized
    fun unregister(key: String, listener: (String) -> Unit) {
        wrapped.remove(key to listener)?.let { StringRepository.removeListener(key, it) }
    }
}
