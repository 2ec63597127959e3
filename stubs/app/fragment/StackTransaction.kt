// Library name: androidx.fragment's BackStackRecord under the name app.fragment.StackTransaction
// (app.db.query.DispatchFunction kind 25); the same stand-in as app.main.actions.TransactionRecord.
package app.fragment

typealias StackTransaction = app.main.actions.TransactionRecord
