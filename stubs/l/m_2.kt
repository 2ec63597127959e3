// Library name: androidx.activity's OnBackPressedCallback under the short name SettingsLambdaSelector kinds 13-17 check
// (SubscribeNewcomerFragment's onBackPressed = { SettingsLambdaSelector(16).invoke(this) } hands the callback itself).
package l

typealias m_2 = androidx.activity.OnBackPressedCallback
