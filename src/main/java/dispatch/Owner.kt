package dispatch

import android.content.Context
import app.tracking.MediaHelper
import settings.Config

/** What a player owner hands its parts (PlayerDelegate answers none of them). */
interface Owner {
    val attachmentInfo: Holder
    val layoutManager: Surface2
    val session: MediaHelper
    val context: Context
    val config: Config
}

interface Holder

interface Surface2
