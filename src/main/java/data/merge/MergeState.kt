package data.merge

/** Where a local-versus-server merge stands; [NeedMerge] when the server holds newer data. */
abstract class MergeState
