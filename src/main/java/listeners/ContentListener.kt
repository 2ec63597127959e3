package listeners

/** A listener of the content list that MultiStateSuspendLambda (kind 6) updates on the main thread. */
interface ContentListener
