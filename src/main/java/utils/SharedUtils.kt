package utils

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.core.os.bundleOf

/** The web pages' helpers (app.web): their arguments as a Bundle, and links that leave the app. */
object SharedUtils {
    fun toBundle(vararg pairs: Pair<String, Any?>): Bundle = bundleOf(*pairs)

    /** Opens [url] outside the app, in the phone's browser (JsBridge.openWebLink; a bridge without a context opens nothing). */
    fun openUrl(context: Context?, url: String) {
        context?.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }
}
