// Library name: androidx.activity's ActivityResultCallback (app.activity's CallbackEntry/ActivityResultObserver hold
// it generic; TaggedHolder and TaggedWrapper implement it over Any?).
package app.activity

typealias ActivityResultCallback<T> = androidx.activity.result.ActivityResultCallback<T>
