package host

// Library name: the activity that the billing flow runs in (android.app.Activity).
typealias ActivityProvider = android.app.Activity
