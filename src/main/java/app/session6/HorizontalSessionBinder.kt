/*
 * Looks up six services and keeps five of them in fields, then builds a FeedbackSubmission and a
 * DeliveryType from those fields when asked. prepare stops with false at the first service it
 * cannot find. When the session is active, prepare also opens an edit, writes two values from that
 * edit's own config into the edit's writer, and commits.
 */
package app.session6

import app.base.EventHandler
import app.base2.AbstractConfig
import app.callbacks.FeedbackSubmission
import app.clock.ClockStore
import app.config.BaseValueProvider
import app.config.ConfigKeyB
import app.config.ConfigKeyH
import storage.Storage as ContentCaptureWrapper
import app.events2.EventRouter
import app.network.NetworkState
import app.session.SessionStore

/**
 * prepare returns true only after every service below is found; getStyle and
 * getPalette use these fields with !!, so they rely on that.
 */
class HorizontalSessionBinder : AbstractConfig() {
    var session: SessionStore? = null
    var repository: ClockStore? = null
    var config: BaseValueProvider? = null
    var presenter: ConfigKeyH? = null
    var scope: ConfigKeyB? = null

    override fun prepare(): Boolean {
        // Each lookup assigns its field before the next one runs. An early false therefore leaves
        // the fields found so far set and the later ones null.
        session = findService(SessionStore::class.java) ?: return false
        repository = findService(ClockStore::class.java) ?: return false
        presenter = findService(ConfigKeyH::class.java) ?: return false
        config = findService(BaseValueProvider::class.java) ?: return false
        scope = findService(ConfigKeyB::class.java) ?: return false
        // NetworkState is needed here only for the key, so it is kept in a local, not a field.
        val headers = findService(NetworkState::class.java) ?: return false

        // Writes both values in one edit while the session is active.
        if (session!!.isActive()) {
            val handOff = session!!.beginEdit()
            // This local shadows the presenter field, so both written values come from the edit's
            // config, not from the service found above.
            val presenter = handOff.config as ConfigKeyH
            val key = headers.currentKey()
            val environment = handOff.writer as ContentCaptureWrapper
            environment.put(key, presenter.primaryValue())
            environment.put(settings!!.key, presenter.secondaryValue())
            // commit runs only after both put calls. If a cast or settings!! throws first, the
            // edit is never committed.
            handOff.commit()
        }

        return true
    }

    override fun getStyle(): FeedbackSubmission =
        FeedbackSubmission(session!!, findService(EventHandler::class.java), repository!!.beatMaps())

    override fun getPalette(): DeliveryType =
        DeliveryType(EventRouter(config!!, scope!!, session!!, presenter!!))
}
