// Library name: navigation-runtime's NavHostController under app.nav.NavigationController (ui.compose.DispatchingFunction1
// kind 6: setLifecycleOwner).
package app.nav

typealias NavigationController = androidx.navigation.NavHostController
