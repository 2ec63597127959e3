package fetch

/**
 * The test-solution SDK's config request (a registry component): MessagingHandler hands it the sync trigger, the
 * queued actions and the session state; the answer goes to the callback (a SessionNotifier).
 */
interface ConfigFetcher {
    fun sendRequest(trigger: Any?, actions: List<*>?, state: Any?, callback: Any?)
}
