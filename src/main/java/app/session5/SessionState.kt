package app.session5

/** A session's state as TextActionCoroutine kind 7 hands it back unchanged (no caller builds that kind; nothing is read
 *  from it). */
class SessionState
