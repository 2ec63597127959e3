package products

/** The third part app.events2.EventFileStore is made with and holds (its `store`); the store calls none of its members. */
interface ProductCombiner
