package app.remote

import java.net.URL

/** The address that WorkoutSuspendLambda kind 16 opens a JSON GET connection to. */
class RemoteEndpoint(val url: URL)
