package infra

/** The account log: logger.withTag(tag) gives the logger of that tag. */
object AccountLog {
    val logger = TagLog("Account")

    class TagLog(val tag: String) {
        fun withTag(tag: String) = TagLog(tag)
    }
}
