/*
 * Holds one session id string, and data-class equality and copy go by that id.
 */
package app.session4

data class SessionDetails(
    val sessionId: String
)
