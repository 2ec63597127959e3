/*
 * Gathers untyped items into one flat list, spreading arrays, collections, iterables and iterators
 * into it; modules and findByModule cast each item to RemoteSync and match on its actionType.
 */
package app.lanvafen.sync

import java.util.Collections
import sync2.RemoteSync

class SpreadList(private val result: ArrayList<Any?> = ArrayList()) {
  constructor(size: Int) : this(ArrayList(size))

  fun add(clip: Any?) {
    result.add(clip)
  }

  /**
   * Null adds nothing, and any other non-container type throws; Collection is tested before
   * Iterable so collections take the single addAll path.
   */
  fun addSpread(syncs: Any?) {
    if (syncs == null) {
      return
    }
    if (syncs is Array<*>) {
      val items = syncs as Array<*>
      if (items.size > 0) {
        result.ensureCapacity(result.size + items.size)
        Collections.addAll(result, *items)
      }
    } else if (syncs is Collection<*>) {
      result.addAll(syncs)
    } else if (syncs is Iterable<*>) {
      for (sync in syncs) {
        result.add(sync)
      }
    } else if (syncs is Iterator<*>) {
      while (syncs.hasNext()) {
        result.add(syncs.next())
      }
    } else {
      throw UnsupportedOperationException("Don't know how to spread " + syncs.javaClass)
    }
  }

  /** The modules (action types) of the RemoteSyncs held. */
  fun modules(): List<String> = result.map { (it as RemoteSync).actionType }

  /**
   * Returns the first item whose actionType equals module, or null when none matches.
   */
  fun findByModule(module: String): RemoteSync? {
    return result.find { sync ->
      (sync as RemoteSync).actionType == module
    } as RemoteSync?
  }
}
