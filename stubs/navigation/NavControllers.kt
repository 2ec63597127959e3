// Library name: androidx.navigation.Navigation (findNavController of a view) under the name MultiStateSuspendLambda imports.
package navigation

typealias NavControllers = androidx.navigation.Navigation
