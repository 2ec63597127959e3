package animation

/** The observed state of app.dispatch5.DispatchingSuspendLambda kind 2 (its snapshot flow reads the state's value). */
typealias n0_2 = androidx.compose.runtime.State<Any?>
