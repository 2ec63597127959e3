// Library name: androidx.navigation's Navigator under the package viewmodel (PlanCreationScreen's navigator array).
package viewmodel

typealias Navigator<D> = androidx.navigation.Navigator<D>
