// Names a library map that R8 merged code reads as app.collection.ObserverMap (the observers by key): the Kotlin map.
package app.collection

typealias ObserverMap<K, V> = MutableMap<K, V>
