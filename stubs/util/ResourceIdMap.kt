package util

// Library name: a map from resource ids to values (StringRepository's id cache: get, put, clear) is android.util.SparseArray.
typealias ResourceIdMap = android.util.SparseArray<Any>
