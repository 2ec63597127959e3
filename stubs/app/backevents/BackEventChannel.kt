// Stands in for androidx.activity.compose's internal back-handler instance (its channel of back events), merged into
// WorkoutSuspendLambda kind 19, which hands the channel's events to the handler as a flow.
package app.backevents

import androidx.activity.BackEventCompat
import kotlinx.coroutines.channels.Channel

class BackEventChannel(val channel: Channel<BackEventCompat> = Channel(Channel.BUFFERED))
