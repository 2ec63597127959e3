package app.lambda

/** The "no network" notice under the name the ready page's start button shows it by (StartClickListener): toast.NoNetworkToast. */
typealias NetworkAlert = toast.NoNetworkToast
