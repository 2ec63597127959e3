package workout2

import app.ui.UiUtils
import app.workout3.RestDuration

/**
 * Wraps one RestDuration; data class equality compares only that value.
 */
data class RestCompleted(val statistics: RestDuration) : UiUtils()
