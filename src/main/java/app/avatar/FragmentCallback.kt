package app.avatar

/**
 * A page that listens to its view model while it is started (FragmentLifecycleObserver adds it to
 * the view model's listeners on start and removes it on stop).
 */
interface FragmentCallback
