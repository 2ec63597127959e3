package app.util8

import android.os.Bundle
import androidx.core.os.bundleOf

/** Bundles built from key/value pairs (the post-workout feedback results that ActionDispatcher2 hands back). */
object SharedUtils {
    @JvmStatic
    fun bundleFrom(vararg pairs: Pair<String, Any?>): Bundle = bundleOf(*pairs)
}
