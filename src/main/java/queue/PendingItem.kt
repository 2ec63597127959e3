package queue

/** An item waiting in PlayerDelegate's queue (at most 20). */
interface PendingItem
