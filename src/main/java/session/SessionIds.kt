package session

import java.util.UUID

/** The tracking SDK's session ids: each session that starts gets a new id; none is open before the first start or after an end. */
object SessionIds {
    @Volatile
    private var currentId: String? = null

    /** The open session's id, or null. */
    @JvmStatic
    fun current(): String? = currentId

    /** Opens a session under a new id and gives the id. */
    @JvmStatic
    fun start(): String = UUID.randomUUID().toString().also { currentId = it }

    /** Closes the open session. */
    @JvmStatic
    fun end() {
        currentId = null
    }
}
