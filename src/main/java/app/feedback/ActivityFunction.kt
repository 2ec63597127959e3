/*
 * Adapts a ViewModelHolder into an AvatarFetchContinuation by passing it through c_2.l and then
 * AvatarFetchContinuation.from, packaged as a one-argument function object.
 */
package app.feedback

import app.avatar.AvatarFetchContinuation
import app.base.ViewModelHolder
import com.bumptech.glide.c_2

class ActivityFunction(val kind: Int) : Function1<ViewModelHolder, Any?> {

    override fun invoke(activity: ViewModelHolder): Any? {
        // Every kind currently builds the same result
        return when (kind) {
            0 -> AvatarFetchContinuation.from(c_2.l(activity))
            else -> AvatarFetchContinuation.from(c_2.l(activity))
        }
    }
}
