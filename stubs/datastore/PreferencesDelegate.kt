// Stands in for DataStore's internal PreferenceDataStoreSingletonDelegate as its produceFile lambda
// (app.compose.FragmentSupplier kind 9) reads it: the store's name.
package datastore

class PreferencesDelegate(@JvmField val name: String)
