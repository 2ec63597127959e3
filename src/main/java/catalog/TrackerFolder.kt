package catalog

/** One queued tracker folder of a fetch snapshot (the SDK's action queue entry): its tracker id. */
class TrackerFolder(@JvmField val id: String)
