package delegate

/** Makes the delegate for a payload (PlayerDelegate's read-only delegate). */
interface Callback2 {
    fun createDelegate(config: Payload): Delegate
}

interface Delegate

interface Payload

interface Controller

/** A delegate that reads its controller only. */
class ReadOnlyDelegate(@JvmField val controller: Controller?, @JvmField val kind: Int) : Delegate
