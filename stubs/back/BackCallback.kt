// Library name: androidx.activity's OnBackPressedCallback (the predictive back handler's callback).
package back

typealias BackCallback = androidx.activity.OnBackPressedCallback
