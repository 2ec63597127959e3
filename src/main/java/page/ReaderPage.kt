package page

/**
 * A page whose content is read in when it is first shown (ai.plan.CoroutineTask's last kind resolves it
 * through app.form2.ComposeUtils.resolve): holds the suspend step that reads it in, and whether it has run.
 */
class ReaderPage(private val read: suspend () -> Unit) {
    @Volatile
    var resolved = false
        private set

    suspend fun resolve() {
        if (resolved) return
        read()
        resolved = true
    }
}
