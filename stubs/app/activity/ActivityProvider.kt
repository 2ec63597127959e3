package app.activity

// Library name: the resumed activity that ActivityTracker hands to DialogThrottle, and the activity of the billing flow (android.app.Activity).
typealias ActivityProvider = android.app.Activity
