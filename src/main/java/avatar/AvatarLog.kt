package avatar

import app.config3.TagLogger

/** The tag under which the avatar upload logs (the profile photo page's upload states). */
object AvatarLog {
    @JvmField
    val logger = TagLogger("Avatar")
}
