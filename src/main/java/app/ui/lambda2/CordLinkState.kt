package app.ui.lambda2

/** A cord node's state: its day is finished (the finish image), or still locked (the to-do image). */
enum class CordLinkState {
    Finished, Lock
}
