// Library names: navigation-compose's dialog navigator: DialogNavigatorImpl = DialogNavigator, DialogDestination = its Destination.
package navcompose

typealias DialogNavigatorImpl = androidx.navigation.compose.DialogNavigator
typealias DialogDestination = androidx.navigation.compose.DialogNavigator.Destination
