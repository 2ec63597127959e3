/*
 * Wraps a one-argument callback and converts the value it receives before passing it on, with the
 * integer kind choosing the conversion in invoke. Update results become a Boolean that is true
 * only for an ExerciseItem. HTTP results become a success Boolean after the server date is checked
 * in the response headers. Booleans become a UnitSystem, and the remaining kinds cast the value
 * and pass it through. Most branches return Unit, but kind 6 returns the Snapshot from the
 * callback and kind 8 returns whatever the callback returns.
 */
package account.login

import androidx.compose.runtime.snapshots.Snapshot
import X0.k_2
import X0.m_2
import X0.d
import X0.g
import units.UnitSystem
import app.billing2.ContentStorage as SessionHeaders
import syncstate.UpdateAvailable as ExerciseItem
import syncstate.SyncResult as UpdateResult
import app.config3.TagLogger as Logger
import life.enerjoy.core.http.HttpResult
import login.HandlerHolder as ValidationResult
import network.ServerErrorResult
import network.SuccessResult

/**
 * Adapts the result handed to a callback; [kind] selects which conversion is applied.
 */
class CallbackMapper(
    private val callback: (Any?) -> Any?,
    private val kind: Int,
) : (Any?) -> Any? {

    /**
     * Instances built with a tag string always take the HTTP-result path (kind 2).
     */
    constructor(callback: (Any?) -> Any?, tag: String) : this(callback, 2)

    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            0, 1 -> {
                val updateResult = p1 as UpdateResult
                // The callback sees true only when the update result is an ExerciseItem, and false
                // for any other UpdateResult.
                callback(updateResult is ExerciseItem)
                Unit
            }
            2 -> {
                val result = p1 as HttpResult<*>
                if (Logger.enabled) {
                    result.toString()
                }
                // Only SuccessResult counts as success. A ServerErrorResult still has its headers
                // checked but reports false, and any other HttpResult reports false with no header
                // check.
                val isSuccess = result is SuccessResult
                // Both successful and server error responses carry the server date that is checked
                if (result is SuccessResult) {
                    SessionHeaders.checkServerDate(result.response.headers())
                } else if (result is ServerErrorResult) {
                    SessionHeaders.checkServerDate(result.response.headers())
                }
                callback(isSuccess)
                Unit
            }
            3, 4, 5 -> {
                // true maps to Imperial and false to Metric; a non-Boolean argument throws
                // ClassCastException.
                callback(if (p1 as Boolean) UnitSystem.Imperial else UnitSystem.Metric)
                Unit
            }
            6 -> {
                val snapshot = callback(p1 as k_2) as Snapshot
                // The read-modify-write of m_2.d happens while holding the lock on m_2.c, so
                // concurrent callers do not overwrite each other's result.
                synchronized(m_2.c) {
                    m_2.d = m_2.d.n(snapshot.g())
                }
                snapshot
            }
            7 -> {
                val updateResult = p1 as UpdateResult
                if (Logger.enabled) {
                    updateResult.describe()
                }
                callback(updateResult is ExerciseItem)
                Unit
            }
            // Returns the callback's own result, unlike the branches that return Unit.
            8 -> callback(p1 as Long)
            else -> {
                callback(p1 as ValidationResult)
                Unit
            }
        }
    }
}
