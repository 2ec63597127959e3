package app.listen

/** What a NetworkCallback registers for its changes. */
interface Listener
