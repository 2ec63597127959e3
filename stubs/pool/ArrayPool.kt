// Library name: Glide's byte array pool.
package pool

typealias ArrayPool = com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool
