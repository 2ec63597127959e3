package updater

import app.adapter2.MultiTypeAdapter

/**
 * The observer body that shows a list in a MultiTypeAdapter (kind 9: the muscle-review done page's exercises): the
 * adapter takes the list as its items and redraws.
 */
class AdapterUpdater(val adapter: MultiTypeAdapter, val kind: Int) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        @Suppress("UNCHECKED_CAST")
        adapter.items = (value as List<Any?>?)?.filterNotNull() ?: emptyList()
        adapter.notifyDataSetChanged()
        return Unit
    }
}
