// Library name: Glide's FactoryPools.Factory (create() makes a pooled object).
package app.pool

typealias ObjectFactory = com.bumptech.glide.util.pool.FactoryPools.Factory<Any>
