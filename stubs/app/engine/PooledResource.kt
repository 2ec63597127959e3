// Stand-in for a library internal that R8 merged into app.tracking.TrackerConfig: the pooled object that its
// object-pool factory (app.pool.ObjectFactory, Glide's FactoryPools.Factory) creates, empty until used.
package app.engine

class PooledResource
