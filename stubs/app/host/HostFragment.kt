// Library name: the fragment that a view-model owner provider hands back as itself (app.ui.lambda.ViewProviderLambda
// kind 9, like its kinds 16/27/else with the page fragments): androidx's Fragment.
package app.host

typealias HostFragment = androidx.fragment.app.Fragment
