package app.deeplink

object OneLinkRouter {
    val processingEngine = OneLinkProcessingEngine(
        store = DeepLinkIdentityStore(),
        onAccepted = ::dispatchDelivery,
        onEvent = ::observeUdlCallback,
    )
    val linkHandler = SourceRouter()
    val shortcutHandler = ConversionObserver()
    val lifecycle = ActivityStartCounter()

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
}
