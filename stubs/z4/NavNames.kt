// Library name: navigation-fragment's FragmentNavigator under its short name.
package z4

typealias f_2 = androidx.navigation.fragment.FragmentNavigator
