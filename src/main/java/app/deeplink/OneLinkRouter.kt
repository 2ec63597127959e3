package app.deeplink

import analytics.Analytics
import app.attribution.AppsFlyerConversionHandler

object OneLinkRouter {
    val processingEngine = DeepLinkHandler(
        lastHandledStore = DeepLinkIdentityStore(),
        dispatch = ::deliver,
        observeUdl = ::observeUdlCallback,
    )
    val linkHandler = app.attribution.DeepLinkHandler()
    val shortcutHandler = AppsFlyerConversionHandler()
    val lifecycle = ActivityStartCounter()

    /** Set by the application once its listeners below are registered. */
    var initialized = false

    /** The attribution SDK's link listeners that the application registers: the UDL and conversion handlers. */
    val appStateListener get() = shortcutHandler
    val lifecycleListener get() = linkHandler

    /** Counts started activities and clears an unfinished foreground start when the app leaves the screen. */
    val activityCallbacks get() = lifecycle

    /** The engine's start-up queue, which the application drains once at start. */
    val dispatcher = StartupQueue()

    /**
     * Until the application drains it, the engine holds what arrives (the UDL observations as
     * events, the deliveries as requests); draining hands them on in the engine's own order and
     * starts the engine.
     */
    class StartupQueue {
        val lock get() = processingEngine.lock
        var drained: Boolean
            get() = processingEngine.started
            set(value) {
                processingEngine.started = value
            }
        var draining = false
        val pendingEvents get() = processingEngine.udlEvents
        val pendingRequests get() = processingEngine.pendingEvents

        fun dispatchEvent(event: UdlObservation) = processingEngine.dispatchUdlEvent(event)

        fun dispatchRequest(request: OneLinkDelivery) = processingEngine.dispatchEvent(request)
    }

    /** UDL tracking: each UDL result that the engine observes is logged with its link mode and lookup status. */
    fun observeUdlCallback(mode: LinkMode, payload: Map<String, Any?>) {
        Analytics.logEvent("onelink_udl", mapOf("mode" to mode.name, "status" to payload["status"]))
    }

    var enabled: Boolean = false

    fun canHandleUrl(mode: LinkMode, url: String): Boolean {
        return when (mode) {
            LinkMode.Optimized -> DeepLinkParser3.hasDeepLink(null, mapOf("link" to url))
            LinkMode.Legacy -> DeepLinkHandler2.parseLinkParams(mapOf("link" to url))
                .takeIf { params ->
                    val status = DeepLinkHandler2.findFirstValue(params, listOf("status"))
                    status.isNullOrBlank() || status.equals("FOUND", ignoreCase = true)
                }
                ?.let { params ->
                    DeepLinkHandler2.findFirstValue(params, listOf("path"))
                        ?.takeIf(DeepLinkHandler2::isLqbpPath)
                        ?.let {
                            DeepLinkHandler2.findFirstValue(
                                params,
                                listOf("af_sub1", "deep_link_sub1", "deepLinkSub1"),
                            ) != null
                        }
                }
                ?: false
        }
    }

    /** A link goes to auto-login when its mode's flow can handle it. */
    fun isAutoLoginRoute(mode: LinkMode?, url: String): Boolean = mode != null && canHandleUrl(mode, url)

    fun dispatchDelivery(delivery: OneLinkDelivery?) {
        processingEngine.recordDeliveryIdentity(delivery)
    }

    /**
     * The engine's accepted delivery goes to its mode's auto-login flow (DeepLinkHandler2's, DeepLinkParser3's pending
     * request), which records it as handled (dispatchDelivery) once it is taken; a one-link without a login token is
     * recorded at once.
     */
    fun deliver(delivery: OneLinkDelivery) {
        when (delivery.engine) {
            LinkMode.Legacy -> DeepLinkHandler2.onDeepLinkDelivery(delivery)
            LinkMode.Optimized ->
                if (!DeepLinkParser3.storePending(DeepLinkParser3.normalize(delivery.payload), delivery)) dispatchDelivery(delivery)
        }
    }
}
