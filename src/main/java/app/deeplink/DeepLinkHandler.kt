/*
 * Turns raw deep-link events from three sources (Direct URL opens, UDL callbacks and Conversion
 * data) into OneLinkDelivery objects, suppresses repeats, and hands accepted ones to dispatch. A
 * new Direct click can become a pending DirectClickClaim, and later UDL or Conversion events are
 * matched against that claim to borrow its mode and record link tokens. All mutable fields are
 * read and written under lock. Short-lived memory of the last delivery and the persisted
 * last-handled link in lastHandledStore together decide what counts as a repeat. While the handler
 * is not active, deliveries and UDL observations are held in lists instead of being sent.
 */
package app.deeplink

import android.os.SystemClock
import java.net.URI

/**
 *  (Deep Link / UDL)
 * Разбор OneLink, дедупликация сырого события, UDL-трэкинг и маршрутизация
 * решения в автологин.
 */
class DeepLinkHandler(
    /** Хранилище последней обработанной OneLink-ссылки. */
    val lastHandledStore: DeepLinkIdentityStore,
    /** Канал, в который уходит принятое событие. */
    val dispatch: (OneLinkDelivery) -> Unit,
    /** Наблюдатель UDL-событий. */
    val observeUdl: (LinkMode, Map<String, Any?>) -> Unit,
) {
    /* ------------- общие состояния -------------- */
    /** Разрешает доставку событий. */
    var started = false
    /** Гасит доставку событий. */
    var stopped = false

    /** Короткая память последней доставленной ссылки. */
    var lastLink: DeliveryIdentity? = null
    /**
     * These four fields are written together, and only for deferred deliveries in resolveLink;
     * handoffPairDuplicate compares all of them with the current event.
     */
    var lastLinkTime: Long? = null
    var lastMode: LinkMode? = null
    var lastSource: EventSource? = null
    /** Последняя доставленная Direct-ссылка нового клика. */
    var lastConversionLink: DeliveryIdentity? = null
    /**
     * Read by the 600 ms repeat checks in resolveLink and handleUrl, and set only when a deferred
     * Direct delivery is a new click.
     */
    var lastConversionTime: Long? = null
    /** Самый свежий Direct-claim, с которым сверяются Conversion/UDL. */
    var pendingLink: DirectClickClaim? = null
    /**
     * Elapsed realtime counts from boot and does not jump when the wall clock changes, so every
     * 600 ms window and receivedAtMillis uses this one time base.
     */
    val elapsedClock: () -> Long = { SystemClock.elapsedRealtime() }
    val lock = Any()

    /** Передаётся в доставку; для UDL включает сверку с уже обработанной ссылкой. */
    var ready: Boolean = true
    /**
     * Holds deliveries built while isActive() is false; it is also scanned for queued duplicate
     * candidates with the same engine and link, so a repeat is not queued twice.
     */
    val pendingEvents = ArrayList<OneLinkDelivery>()
    /**
     * UDL observations made while inactive are stored here rather than passed to observeUdl.
     */
    val udlEvents = ArrayList<UdlObservation>()

    /**
     * Called only from resolveLink while lock is held, because it reads pendingLink. Token, route
     * and campaign come from the same key lists that matchesPending uses later, so both sides
     * compare like with like.
     */
    fun buildPendingLink(
        identity: DeliveryIdentity,
        payload: Map<String, Any?>,
        bundleDeepLink: String?,
        now: Long,
        isFirstLaunch: Boolean,
    ): DirectClickClaim {
        val campaign = identity.campaignId
        val route = bundleDeepLink.resolveLqbpLink(payload)
        val tokenToken = payload.findDeepLinkValue(bundleDeepLink, DeepLinkHandler.deepLinkSubKeys)
            ?.let { mapOf("token" to it).linkKeys(null)?.primaryUrl }
        val routeToken = route
        val promoCampaign = payload.findDeepLinkValue(bundleDeepLink, DeepLinkHandler.campaignKeys)

        // A claim or stored link counts only if its campaignId equals the new one; a null identity
        // never matches.
        fun sameCampaign(id: DeliveryIdentity?) = id != null && id.campaignId == campaign

        val pending = pendingLink?.takeIf { sameCampaign(it.identity) }
        // Fingerprints are taken from the pending claim first and fall back to the stored link,
        // again only for the same campaign.
        val last = lastHandledStore.current()?.takeIf { sameCampaign(it) }
        val engine = DeepLinkParser.resolveMode(bundleDeepLink, payload)
        // The new claim is ambiguous if the previous one already was, or if the previous one
        // belonged to another campaign; for example a pending claim for campaign A followed by a
        // click for campaign B gives ambiguous = true.
        val ambiguous = (pendingLink?.ambiguous == true) ||
            (pendingLink?.let { it.identity.campaignId != campaign } == true)
        return DirectClickClaim(
            identity = identity,
            engine = engine,
            tokenFingerprint = tokenToken,
            route = routeToken,
            campaign = promoCampaign,
            ambiguous = ambiguous,
            receivedAtMillis = now,
            acceptedByIntake = isFirstLaunch,
            callbackFingerprint = pending?.callbackFingerprint ?: last?.primaryUrl,
            conversionFingerprint = pending?.conversionFingerprint ?: last?.secondaryUrl,
        )
    }

    /* ------------- методы -------------- */
    /** Доставляет событие, если оно не совпадает с уже обработанной ссылкой. */
    fun dispatchEvent(delivery: OneLinkDelivery) {
        // Dispatch runs while the lock is held, so deliveries reach the channel one at a time.
        synchronized(lock) {
            // A delivery with no identity cannot be compared, so it is always dispatched.
            delivery.identity?.let { identity ->
                val duplicate = when (delivery.source) {
                    // Only an event flagged as a possible repeat is checked, and it is dropped
                    // only when the stored last-handled link shares its link. Direct is checked
                    // when it is not a new click; UDL is checked when isInitialForeground, which
                    // resolveLink fills from ready; Conversion is always checked.
                    EventSource.Direct -> !delivery.isNewClick
                    EventSource.Udl -> delivery.isInitialForeground
                    EventSource.Conversion -> true
                }
                if (duplicate) {
                    val handled = lastHandledStore.current()
                    if (handled != null && handled.sharesLink(identity)) return
                }
            }
            dispatch(delivery)
        }
    }

    /**
     * Передаёт UDL-событие наблюдателю; ошибки наблюдателя гасятся.
     */
    fun dispatchUdlEvent(observation: UdlObservation) {
        // Exceptions from the observer are swallowed, so resolveLink still goes on to
        // dispatchEvent after a failing observer.
        runCatching {
            observeUdl(observation.engine, observation.payload)
        }
    }

    /**
     * Активно ли приложение для приёма событий: запущено и не остановлено.
     * До этого события копятся в [pendingEvents].
     */
    fun isActive(): Boolean = started && !stopped

    /** Превращает сырое событие в дедуплицированное [OneLinkDelivery] и запускает его. */
    fun resolveLink(
        source: EventSource,
        data: Map<String, Any?>,
        bundleDeepLink: String?,
        isNewClick: Boolean,
        isInitialForeground: Boolean,
    ) {
        // Works on a copy, so later changes to the caller's map do not affect the payload stored
        // in deliveries.
        val payload = data.toMap()
        val identity = payload.linkKeys(bundleDeepLink)
        val now = elapsedClock().toLong()

        /**
         * Conversion учитывается только с признаком первого запуска.
         */
        if (
            source == EventSource.Conversion &&
            payload.entries.firstOrNull { it.key.equals("is_first_launch", ignoreCase = true) }
                ?.value
                .let { it != true && it != "true" }
        ) return
        // Any Conversion event that reaches here has is_first_launch, with the key in any case,
        // set to Boolean true or the exact string "true"; "True", false or a missing key end the
        // call above.
        val engine = DeepLinkParser.resolveMode(bundleDeepLink, payload)

        /** Direct-клик, который становится pending claim:
         * автологин, lqbp или https-ссылка на OneLink-хосте.
         */
        val direct = source == EventSource.Direct &&
            isNewClick &&
            identity != null &&
            (isInitialForeground ||
                bundleDeepLink.resolveLqbpLink(payload) == "lqbp" ||
                (!bundleDeepLink.isNullOrBlank() && runCatching {
                    val uri = URI(bundleDeepLink)
                    uri.scheme.equals("https", ignoreCase = true) &&
                        uri.host?.equals("go.example", ignoreCase = true) == true &&
                        uri.rawAuthority?.equals(uri.host, ignoreCase = true) == true
                }.getOrDefault(false)))

        var udlObservation: UdlObservation? = null
        var event: OneLinkDelivery? = null
        synchronized(lock) {
            // Повтор в пределах 600 мс считается тем же кликом.
            val conversionSettled = source == EventSource.Direct && isNewClick && isInitialForeground &&
                identity != null && lastConversionLink.let {
                    // Example: the last conversion link was stored at 1000 and this call has now =
                    // 1500, so 500 < 600 and it is treated as the same click; at now = 1600, or
                    // with now earlier than 1000, it is not.
                    it != null && it.sharesLink(identity) &&
                        lastConversionTime.let { previous ->
                            previous != null && now >= previous && now - previous < 600L
                        }
                }
            // While inactive, an initial-foreground Direct event whose deferable delivery with the
            // same engine and link is already queued neither replaces the claim nor queues again.
            val finalOptimizedPending = source == EventSource.Direct && isInitialForeground && !isActive() &&
                identity != null && pendingEvents.any {
                    it.isDuplicateCandidate && it.engine == engine && it.identity?.sharesLink(identity) == true
                }
            // Any accepted new Direct click replaces the previous claim, which buildPendingLink
            // has just used to compute ambiguity and fingerprints.
            if (identity != null && direct && !conversionSettled && !finalOptimizedPending) {
                pendingLink = buildPendingLink(
                    identity = identity,
                    payload = payload,
                    bundleDeepLink = bundleDeepLink,
                    now = now,
                    isFirstLaunch = isInitialForeground,
                )
            }

            val pending = pendingLink
            // Only UDL and Conversion events are matched; a matched claim overrides the mode
            // resolved from this event's own payload.
            val matchedPending = pending
                ?.takeIf { source != EventSource.Direct }
                ?.takeIf { matchesPending(it, source, payload, identity, bundleDeepLink) }
            val route = if (matchedPending != null) matchedPending.engine else engine
            // Legacy mode accepts every source except Conversion; the other modes require initial
            // foreground for Direct, a FOUND status plus a deep link for UDL, and a deep link for
            // Conversion.
            val routeAccepted = if (route == LinkMode.Legacy) {
                source != EventSource.Conversion
            } else {
                when (source) {
                    EventSource.Direct -> isInitialForeground
                    EventSource.Udl -> payload.hasLinkData() && bundleDeepLink.hasDeepLink(payload)
                    EventSource.Conversion -> bundleDeepLink.hasDeepLink(payload)
                }
            }
            // An Optimized event with a navigable link can still be delivered when routeAccepted
            // is false, but never for Conversion.
            val matchedChannel = route == LinkMode.Optimized && source != EventSource.Conversion &&
                (source != EventSource.Udl || payload.hasLinkData()) &&
                bundleDeepLink.hasNavigableLink(payload)
            // Deferred means accepted and not a Direct event outside initial foreground. For
            // example, a Legacy Direct click that is not initial foreground is accepted but not
            // deferred, so it neither updates the short memory nor counts as a duplicate
            // candidate.
            val defer = routeAccepted && !(source == EventSource.Direct && !isInitialForeground)

            // Every UDL event is observed, whether or not it is later delivered.
            if (source == EventSource.Udl) {
                val observation = UdlObservation(
                    engine = route,
                    payload = payload,
                )
                if (isActive()) {
                    udlObservation = observation
                } else {
                    udlEvents += observation
                }
            }

            // The token is recorded before the delivery checks below, so it is stored even when
            // the delivery itself is suppressed.
            if (matchedPending != null && (route == LinkMode.Legacy || routeAccepted)) {
                applyLinkToken(matchedPending, source, identity)
            }

            /**
             * Повторы, которые не доставляются.
             */
            val latchObservable = when (source) {
                EventSource.Direct -> !isNewClick
                EventSource.Udl -> ready
                EventSource.Conversion -> true
            }
            // A latched event is dropped when the persisted last-handled link shares its link;
            // recordDeliveryIdentity is what fills that store.
            val latched = latchObservable && identity != null &&
                lastHandledStore.current()?.sharesLink(identity) == true
            val providerDuplicateLatched = defer && !isActive() && identity != null &&
                pendingEvents.any {
                    it.isDuplicateCandidate && it.engine == route && it.identity?.sharesLink(identity) == true
                }
            // Example: a UDL event with the same link, route and source as a deferred delivery
            // stored at 2000 is dropped at now = 2400, but not at now = 2600.
            val handoffPairDuplicate = source != EventSource.Direct && defer && identity != null &&
                lastLink?.sharesLink(identity) == true &&
                lastMode == route && lastSource == source && lastLinkTime?.let { previous ->
                    now >= previous && now - previous < 600L
                } == true
            // Once a claim has accepted a follow-up, or was built as accepted on first launch,
            // further UDL or Conversion events that match it are not delivered.
            val consumedEvents = matchedPending?.acceptedByIntake == true

            // All suppression flags must be false, and the event needs an accepted route or a
            // matched channel.
            if ((routeAccepted || matchedChannel) && !consumedEvents && !latched &&
                !conversionSettled && !finalOptimizedPending && !providerDuplicateLatched &&
                !handoffPairDuplicate
            ) {
                // The isInitialForeground field carries ready, not the argument of the same name;
                // dispatchEvent uses it for the UDL repeat check.
                val delivery = OneLinkDelivery(
                    payload = payload,
                    source = source,
                    engine = route,
                    identity = identity,
                    isInitialForeground = ready,
                    isNewClick = isNewClick,
                    isDuplicateCandidate = defer,
                )
                if (defer) {
                    lastLink = identity
                    lastLinkTime = now
                    lastMode = route
                    lastSource = source
                    if (source == EventSource.Direct && isNewClick) {
                        lastConversionLink = identity
                        lastConversionTime = now
                    }
                }
                // Marking the claim here makes consumedEvents true for the next matching event.
                if (matchedPending != null && routeAccepted) {
                    matchedPending.acceptedByIntake = true
                }
                if (isActive()) {
                    event = delivery
                } else {
                    /**
                     * До старта событие копится в [pendingEvents].
                     */
                    pendingEvents += delivery
                }
            }
        }
        // Both calls run after the lock is released, so observeUdl runs without it; dispatchEvent
        // takes the lock again itself.
        udlObservation?.let { dispatchUdlEvent(it) }
        event?.let { dispatchEvent(it) }
    }

    /** Delivers a raw URL as a Direct event. */
    fun handleUrl(
        url: String,
        isInitial: Boolean,
        isInForeground: Boolean,
        isAutoLoginRoute: (LinkMode?, String) -> Boolean,
    ): Boolean {
        // Returns false when the URL is not taken, and true when it was either already handled or
        // passed on to resolveLink.
        if (url.isBlank()) return false
        // A foreground URL is refused until the handler is started and not stopped.
        if (isInForeground && !synchronized(lock) { isActive() }) return false
        val identity = mapOf("link" to url).linkKeys(url)
        if (isInitial) {
            /** Повторный клик по той же ссылке в пределах окна уже обработан. */
            val alreadyHandled = synchronized(lock) {
                if (identity != null) {
                    val now = elapsedClock().toLong()
                    // An initial URL within 600 ms of the last conversion link, or of a pending
                    // claim's receivedAtMillis for the same link, is reported as handled without
                    // being processed again.
                    val conversionSettled = lastConversionLink.let {
                        it != null && it.sharesLink(identity) &&
                            lastConversionTime.let { previous ->
                                previous != null && now >= previous && now - previous < 600L
                            }
                    }
                    val pendingSettled = pendingLink.let {
                        it != null && it.identity.sharesLink(identity) &&
                            now >= it.receivedAtMillis && now - it.receivedAtMillis < 600L
                    }
                    conversionSettled || pendingSettled
                } else {
                    false
                }
            }
            if (alreadyHandled) return true
        }
        val data = mapOf("link" to url)
        // The caller's predicate decides whether this is an autologin route; its result becomes
        // isInitialForeground for resolveLink.
        val autologin = isAutoLoginRoute(DeepLinkParser.resolveMode(url, data), url)
        // In the foreground, only autologin routes go further.
        if (isInForeground && !autologin) return false
        resolveLink(
            source = EventSource.Direct,
            data = data,
            bundleDeepLink = url,
            isNewClick = isInitial,
            isInitialForeground = autologin,
        )
        return true
    }

    /**
     * The app left the screen before the engine started: the claim of that foreground click is
     * dropped, so a later event doesn't match a start that never finished.
     */
    fun clearUnfinishedForegroundStartup() {
        synchronized(lock) {
            // The claim is dropped only while inactive and only if it was already marked accepted,
            // which buildPendingLink does for first-launch clicks.
            if (!isActive() && pendingLink?.acceptedByIntake == true) pendingLink = null
        }
    }

    /** An accepted delivery's link becomes the last handled one, so that repeats of it are dropped. */
    fun recordDeliveryIdentity(delivery: OneLinkDelivery?) {
        // A null delivery or a delivery without identity leaves the store unchanged.
        delivery?.identity?.let { lastHandledStore.save(it) }
    }

    /** Запоминает токен ссылки в claim и в сохранённой ссылке той же кампании. */
    fun applyLinkToken(
        claim: DirectClickClaim,
        source: EventSource,
        promoIdentity: DeliveryIdentity?,
    ) {
        // Without an identity or primaryUrl nothing is recorded; Direct events never record a
        // token.
        val fingerprint = promoIdentity?.primaryUrl ?: return
        when (source) {
            EventSource.Direct -> return
            // UDL writes the callback slot and Conversion writes the conversion slot;
            // buildPendingLink reads these back into the next claim of the same campaign.
            EventSource.Udl -> claim.callbackFingerprint = fingerprint
            EventSource.Conversion -> claim.conversionFingerprint = fingerprint
        }

        // The persisted link is updated only when it belongs to the claim's campaign.
        val persisted = lastHandledStore.current()?.takeIf { it.campaignId == claim.identity.campaignId }
            ?: return
        lastHandledStore.save(
            when (source) {
                EventSource.Direct -> persisted
                EventSource.Udl -> persisted.copy(primaryUrl = fingerprint)
                EventSource.Conversion -> persisted.copy(secondaryUrl = fingerprint)
            }
        )
    }

    companion object {
        /**
         * Both lists are read by buildPendingLink and matchesPending, so a change here affects the
         * claim and its candidates alike.
         */
        val deepLinkSubKeys = listOf("deep_link_sub1", "af_sub1", "deeplinksub1")
        val campaignKeys = listOf("campaign", "af_campaign", "c")

        /**
         * Uses no instance state. The checks run in order, and the first failure returns false.
         */
        fun matchesPending(
            claim: DirectClickClaim,
            source: EventSource,
            data: Map<String, Any?>,
            identity: DeliveryIdentity?,
            bundleDeepLink: String?,
        ): Boolean {
            if (source == EventSource.Direct) return false
            // Payloads marked deferred never match a live click claim.
            val deferred = data.findDeepLinkValue(null, listOf("is_deferred", "isDeferred"))
                ?.equals("true", ignoreCase = true) == true
            if (deferred) return false
            // A Conversion event can match only a claim that recorded a token.
            if (source == EventSource.Conversion && claim.tokenFingerprint == null) return false
            val modeValue = DeepLinkParser.findDeepLink(bundleDeepLink, data)
            // The mode is compared only when the payload carries a non-blank deep link.
            if (!modeValue.isNullOrBlank() && DeepLinkParser.resolveMode(bundleDeepLink, data) != claim.engine) return false

            val candidate = data.findDeepLinkValue(bundleDeepLink, deepLinkSubKeys)
                ?.let { path -> mapOf("token" to path).linkKeys(null)?.primaryUrl }
            val route = bundleDeepLink.resolveLqbpLink(data)
            val campaign = data.findDeepLinkValue(bundleDeepLink, campaignKeys)
            // Token, route and campaign reject the match only when both the claim and the event
            // have a value and the two differ; a missing value on either side passes.
            if (claim.tokenFingerprint != null && candidate != null && claim.tokenFingerprint != candidate) return false
            if (claim.route != null && route != null && claim.route != route) return false
            if (claim.campaign != null && campaign != null && claim.campaign != campaign) return false

            // When the event has a campaignId, equality of campaign ids alone decides the result.
            val cid = identity?.campaignId
            if (cid != null) return cid == claim.identity.campaignId

            /* Без кампании — только полное совпадение однозначного claim. */
            return !claim.ambiguous && claim.tokenFingerprint != null && candidate != null &&
                claim.tokenFingerprint == candidate && claim.route != null && route != null &&
                claim.route == route && claim.campaign != null && campaign != null &&
                claim.campaign == campaign
        }
    }
}

/**
 * These private wrappers only forward to the parser objects, so the handler's code reads as
 * extension calls on payloads and URLs.
 */
private fun Map<String, Any?>.linkKeys(bundleDeepLink: String?) = DeepLinkParser2.createLinkKey(this, bundleDeepLink)

private fun String?.resolveLqbpLink(payload: Map<String, Any?>) = DeepLinkParser4.resolveLqbpLink(this, payload)

private fun Map<String, Any?>.findDeepLinkValue(bundleDeepLink: String?, keys: List<String>) =
    DeepLinkParser4.findDeepLinkValue(this, bundleDeepLink, keys)

/** A UDL payload carries link data when its lookup status is FOUND. */
private fun Map<String, Any?>.hasLinkData() = DeepLinkParser3.isStatusFound(this)

private fun String?.hasDeepLink(payload: Map<String, Any?>) = DeepLinkParser3.hasDeepLink(this, payload)

private fun String?.hasNavigableLink(payload: Map<String, Any?>) = DeepLinkParser3.hasNavigableLink(this, payload)
