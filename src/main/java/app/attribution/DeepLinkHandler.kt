/*
 * Turns an AppsFlyer unified deep-link result into a flat map, then hands it to OneLinkRouter's
 * engine as a Udl event. The map always starts with the status name. A FOUND result adds the
 * non-empty deep_link_value and every non-null click-event field, and an ERROR result adds an
 * error name. Any throwable raised while building or routing is caught and only traced, so it
 * never leaves the callback.
 */
package app.attribution

import app.config3.TagLogger
import app.deeplink.EventSource
import app.deeplink.OneLinkRouter
import app.provider.AppLogger
import com.appsflyer.deeplink.DeepLinkListener
import com.appsflyer.deeplink.DeepLinkResult
import org.json.JSONObject

/**
 * 2. 定义 UDL 回调的监听器
 */
class DeepLinkHandler : DeepLinkListener {
    override fun onDeepLinking(deepLinkResult: DeepLinkResult) {
        try {
            val resultMap: MutableMap<String, Any?> = LinkedHashMap<String, Any?>()
            // LinkedHashMap keeps insertion order, so status comes first and click-event keys can
            // overwrite deep_link_value if they share a name.
            resultMap.put("status", deepLinkResult.getStatus().name)

            when (deepLinkResult.getStatus()) {
                DeepLinkResult.Status.FOUND -> {
                    val deepLink = deepLinkResult.getDeepLink()
                    // Add deep_link_value if it is non-empty
                    deepLink?.getDeepLinkValue()?.let { value ->
                        if (!value.isEmpty()) {
                            resultMap.put("deep_link_value", value)
                        }
                    }
                    // Then the click event parameters
                    deepLink?.getClickEvent()?.let { clickEvent ->
                        val it = clickEvent.keys() ?: return@let
                        while (it.hasNext()) {
                            val key = it.next()
                            val v = clickEvent.opt(key)
                            // Both Kotlin null and JSONObject.NULL entries are skipped, so the map
                            // holds only real values.
                            if (v == null || v == JSONObject.NULL) continue
                            resultMap.put(key, v)
                        }
                    }
                }

                DeepLinkResult.Status.ERROR -> {
                    // If reading the error name throws, "UNKNOWN" is stored instead, so the map
                    // always carries an error entry for ERROR.
                    runCatching { deepLinkResult.getError().name }
                        .onFailure { e -> resultMap.put("error", "UNKNOWN") }
                        .onSuccess { name -> resultMap.put("error", name) }
                }

                // NOT_FOUND sends on a map holding only the status.
                DeepLinkResult.Status.NOT_FOUND -> {}
            }

            TagLogger.t(
                AppLogger.logger,
            ) { AttributionTrackers.getDeepLinkObservers().size.toString() + resultMap.toString() }

            // The router gets the same map once per registered deep-link observer; with none, it
            // is not called.
            for (observer in AttributionTrackers.getDeepLinkObservers()) {
                OneLinkRouter.processingEngine.resolveLink(
                    EventSource.Udl, resultMap, null, false, false
                )
            }
        } catch (e: Throwable) {
            TagLogger.t(
                AppLogger.logger,
            ) { null }
        }
    }
}
