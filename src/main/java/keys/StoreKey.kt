package keys

/** A delegated preference's key as LambdaDispatcher2 kind 21 reads it: the property (its name is the prefs key). */
typealias StoreKey = kotlin.reflect.KProperty<*>
