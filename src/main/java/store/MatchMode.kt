package store

/** How a targeting rule's conditions combine: all must match, or any one. */
enum class MatchMode { ALL, ANY }
