// Renamed androidx.activity members that ClickDispatcher kind 15 calls: the activity's back dispatcher and its back press.
package androidx.activity

fun ComponentActivity.backHandler(): OnBackPressedDispatcher = onBackPressedDispatcher

fun OnBackPressedDispatcher.handleBack() = onBackPressed()
