package g0

// Library name: s(maxSize) is androidx.collection's LruCache (StringRepository's value cache: get(key)).
typealias s = androidx.collection.LruCache<Any, Any>
