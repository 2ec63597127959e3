// Library name: androidx.lifecycle's MediatorLiveData, the output of Transformations.distinctUntilChanged as
// app.database.dao.MultiCaseLambda kind 8 (its source observer) pushes to it.
package app.state

typealias StateFlowHolder = androidx.lifecycle.MediatorLiveData<Any?>
