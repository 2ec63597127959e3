package app.session6

import app.events2.EventRouter

/**
 * The SDK session's delivery state: the override source that the session binder builds (AbstractConfig.getPalette;
 * MessagingHandler reads its overrides).
 */
class SessionState(@JvmField val overrides: EventRouter) {
    /** The language the config request is sent for (MessagingHandler: none, no request): the device's. */
    fun getLanguage(): String? = java.util.Locale.getDefault().language
}

/** AbstractConfig's and the session binder's names for it. */
typealias Palette = SessionState
typealias DeliveryType = SessionState
