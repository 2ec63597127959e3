package Ch

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import androidx.fragment.app.Fragment

/**
 * The main-thread step of app.dispatch5.DispatchingSuspendLambda kind 16 (a suspend block run with withContext): the
 * video's first frame shows as the player page's background until the video draws. Arguments of the block are the
 * scope and the continuation; it does not suspend. (Nothing constructs kind 16.)
 */
class k_2(
    @JvmField val fragment: Fragment,
    @JvmField val frame: Bitmap?,
    @JvmField val completion: Any?,
    @JvmField val kind: Int,
) : Function2<Any?, Any?, Any?> {
    override fun invoke(scope: Any?, continuation: Any?): Any? {
        fragment.view?.background = BitmapDrawable(fragment.resources, frame)
        return Unit
    }
}
