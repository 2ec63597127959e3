// Navigation's back stack entry under the name app.actions.StateGetter kind 10 imports (the guide's current entry).
package app.navigation

typealias BackStackEntry = androidx.navigation.NavBackStackEntry
