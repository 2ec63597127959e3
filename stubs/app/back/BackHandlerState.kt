// Stands in for androidx.activity.compose's internal back-handler instance (its isPredictiveBack flag), merged into
// WorkoutSuspendLambda kind 19: only a predictive back gesture hands a progress flow on.
package app.back

class BackHandlerState(val isPredictiveBack: Boolean)
