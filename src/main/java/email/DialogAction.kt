package email

/**
 * The sign-in way that the consent dialog waits on (the compiled sign-in page's selected tab): e-mail, Google or
 * Facebook; ActionRunner runs the matching callback by this order once the user agrees.
 */
enum class DialogAction {
    Email,
    Google,
    Facebook,
}
