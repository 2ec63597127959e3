package timestamps

/** The writer of a sync record: stores a time under a key. */
interface TimestampStore {
    fun put(value: Long, key: String)
}
