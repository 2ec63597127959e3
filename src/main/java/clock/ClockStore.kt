package clock

import app.form2.SubmitStatus

/**
 * The test-solution SDK's state store: whether the SDK is switched on (or waiting to be), opted out, how many
 * programs it has counted, and the status of the last submission.
 */
interface ClockStore {
    fun isEnabled(): Boolean

    fun isPending(): Boolean

    fun isOptedOut(): Boolean?

    fun count(): Int?

    fun currentStatus(): SubmitStatus?

    /** The session controller's names: the last submission's status, and whether sending is switched off. */
    fun getStatus(): SubmitStatus? = currentStatus()

    fun getFlag(): Boolean?

    /** Readies the stored state before it is read. */
    fun prepare()

    /** When the last fetch ran; null before the first. */
    fun lastFetchMillis(): Long?

    fun edit(): app.session.SessionEdit
}
