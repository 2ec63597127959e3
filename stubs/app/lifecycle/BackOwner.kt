// Library name: the LifecycleOwner a back-press callback is bound to (OnBackPressedDispatcher.addCallback(owner, ...)).
package app.lifecycle

typealias BackOwner = androidx.lifecycle.LifecycleOwner
