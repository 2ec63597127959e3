// Library name: the DataStore of the session settings cache (app.session5.SessionConfigManager's store).
package datastore

typealias DataStoreImpl = androidx.datastore.core.DataStore<app.session5.EventStore>
