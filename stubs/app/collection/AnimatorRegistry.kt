// Library name: the running-animators map of androidx.transition (an androidx.collection ArrayMap keyed by animator) under
// the name app.animation.AnimatorCallback kind 2 removes an ended animator from.
package app.collection

typealias AnimatorRegistry = androidx.collection.ArrayMap<android.animation.Animator, Any?>
