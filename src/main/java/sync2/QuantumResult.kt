package sync2

import sync.SyncResult

/** The result of a download round of a RemoteSync. */
typealias QuantumResult<T> = SyncResult
