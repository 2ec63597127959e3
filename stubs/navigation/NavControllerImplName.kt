// Library name: navigation's NavControllerImpl (2.9's internal half of NavController) under the name WorkoutComposables'
// web page and its restart take: with navigation 2.8 the NavController itself.
package navigation

typealias NavControllerImpl = androidx.navigation.NavController
