// Library name: androidx.navigation's NavController under the renamed package navigation.
package navigation

typealias NavController = androidx.navigation.NavController
