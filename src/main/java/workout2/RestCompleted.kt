/*
 * UiIntent subclass that carries a RestDuration value, named statistics, as its payload.
 */
package workout2

import mvi.UiIntent
import app.workout3.RestDuration

data class RestCompleted(val statistics: RestDuration) : UiIntent()
