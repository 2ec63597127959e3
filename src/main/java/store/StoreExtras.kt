package store

/** The extra values of a storefront dispatch (StartupTaskRunner hands an empty one). */
class StoreExtras {
    val values: MutableMap<String, Any?> = HashMap()
}
