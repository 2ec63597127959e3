package app.billing2

import app.account2.CodecUtils

/**
 * The app server's content store by key, as the user-data sync reads and writes it: a module's
 * JSON object as a map. It hands on to [ContentStorage] (the session's storage API).
 */
internal object RemoteContentApi {
    /** [done] gets the stored map, an empty map when the key holds nothing yet, or null when the request failed. */
    fun fetch(key: String, userId: String, done: (HashMap<String, Any?>?) -> Unit) {
        ContentStorage.getContent(key, userId) { ok, content ->
            done(if (!ok) null else if (content == null) HashMap() else CodecUtils.parseJsonToMap(content))
        }
    }

    fun save(key: String, json: String, userId: String, done: (Boolean) -> Unit) {
        ContentStorage.saveContent(key, json, userId, done)
    }
}
