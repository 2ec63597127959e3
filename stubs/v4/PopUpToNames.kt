// Library name: androidx.navigation's PopUpToBuilder (its inclusive flag), as app.descriptor.SwitchLambda kind 4 sets it.
package v4

typealias PopUpToBuilder = androidx.navigation.PopUpToBuilder
