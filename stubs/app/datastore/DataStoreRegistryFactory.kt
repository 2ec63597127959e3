// Stands in for a library factory that app.ui.lambda.ViewProviderLambda kind 0 calls as a provider (no app code builds
// one): create() makes the value the provider hands out.
package app.datastore

fun interface DataStoreRegistryFactory {
    fun create(): Any?
}
