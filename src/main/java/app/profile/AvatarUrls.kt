package app.profile

/** The avatar URL with its upload version appended ("#v=<version>"), so that a new upload is a new image (util6's AvatarImage). */
object AvatarUrls {
    fun withVersion(url: String, version: Long): String = r6.g_2.s(url, version)
}
