package app.sync.result

// The sync steps' results under the names that the sync2 syncers import.
typealias EmptyResult = sync.EmptyResult
typealias PendingResult = sync.PendingResult
typealias RetryResult = sync.RetryResult
