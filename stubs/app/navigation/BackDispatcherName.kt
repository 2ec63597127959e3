// Library name: androidx.activity's OnBackPressedDispatcher under the name app.util7's addBackPressCallback extends.
package app.navigation

typealias FragmentLifecycle = androidx.activity.OnBackPressedDispatcher
