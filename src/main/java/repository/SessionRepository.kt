package repository

import app.session6.SessionState

/** The SDK's session repository as the sync's messaging handler reads it (its data loader's config: AbstractConfig). */
interface SessionRepository {
    fun getPalette(): SessionState
}
