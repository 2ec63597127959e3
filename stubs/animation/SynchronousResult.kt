// Library name: androidx.activity's ActivityResultContract.SynchronousResult (app.core.AppUtils' createStyle answers one).
package animation

typealias SynchronousResult = androidx.activity.result.contract.ActivityResultContract.SynchronousResult<Any?>
