// Stands in for DataStore's internal record of the files that open data stores use (app.ui.lambda.ViewProviderLambda
// kind 11 removes a closed store's file from it, under its lock).
package app.storage

object FileDataStore {
    val activeFiles: MutableSet<String> = LinkedHashSet()
    val activeFilesLock = Any()
}
