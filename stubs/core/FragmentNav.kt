// Library name: navigation-fragment's NavHostFragment.findNavController under the name core.FragmentNav
// (app.billing3.ActivityAction calls it navigator): the same as navigation.FragmentNav.
package core

typealias FragmentNav = navigation.FragmentNav
