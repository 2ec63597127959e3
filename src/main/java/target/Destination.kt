package target

import androidx.fragment.app.FragmentActivity

/**
 * A screen that router.Router opens for a result (app.compose.LambdaDispatcher2 kind 5; no caller builds
 * that kind): it starts itself from the host activity and hands its result to onResult.
 */
fun interface Destination {
    fun open(host: FragmentActivity, onResult: (Any?) -> Any?)
}
