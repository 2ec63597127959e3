package state

/** A screen's whole state, one immutable value that its [StateHolder] replaces on each change. */
interface UiState
