/*
 * Dispatches a mixed item list to per-class delegates. register stores a Type per class in types,
 * and getItemViewType turns each item's class into the index of its matching entry.
 * onCreateViewHolder and onBindViewHolder then use that index to reach the delegate that creates
 * or binds the holder. View types are positions in the registration list, so classes must be
 * registered before view types are asked for, and an item of an unregistered class throws
 * DelegateNotFoundException.
 */
package app.adapter2

import androidx.recyclerview.widget.RecyclerView
import app.heart.detect.TrackList
import app.lambda.DispatchFunction
import app.playback.PlayerDelegate
import app.settings2.CounterHolder
import life.enerjoy.justfit.view.recyclerview.adapter.DelegateNotFoundException

import android.view.ViewGroup

open class MultiTypeAdapter(var items: List<Any> = emptyList()) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    val types = TrackList(6)

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * Always returns -1L. getItemViewType still runs first, so an unregistered item throws here too.
     */
    override fun getItemId(position: Int): Long {
        return items[position].run {
            val viewType = getItemViewType(position)
            types.getTypeAt(viewType)
            -1L
        }
    }

    /**
     * An exact class match wins; otherwise the first registered supertype or interface, in
     * registration order, is used. With Any registered and then String, a String item gets 1 and
     * an Int item gets 0.
     */
    override fun getItemViewType(position: Int): Int {
        val item = items[position]!!
        val clazz = item::class.java
        var viewIndex = types.entries.indexOfFirst { it.clazz == clazz }

        System.currentTimeMillis()

        if (viewIndex == -1) {
            viewIndex = types.entries.indexOfFirst { it.clazz.isAssignableFrom(clazz) }
        }

        System.currentTimeMillis()

        if (viewIndex == -1) {
            throw DelegateNotFoundException("Have you registered the ${item.javaClass.name} type and its delegate or binder?")
        }

        types.getTypeAt(viewIndex)
        return viewIndex
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // A full bind is the payload bind with no payloads.
        this.onBindViewHolder(holder, position, emptyList())
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: List<Any>
    ) {
        val item = items[position]
        val type = types.getTypeAt(holder.itemViewType)
        type.delegate.bindWithPayloads(holder, item, payloads)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val type = types.getTypeAt(viewType)
        return type.delegate.createViewHolder(parent.context, parent)
    }

    /**
     * Returning false tells RecyclerView not to reuse a holder left in a transient state.
     */
    override fun onFailedToRecycleView(holder: RecyclerView.ViewHolder): Boolean {
        getDelegateForHolder(holder)
        return false
    }

    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        getDelegateForHolder(holder)
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        types.getTypeAt(holder.itemViewType).delegate.onViewRecycled(holder)
    }

    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        getDelegateForHolder(holder)
    }

    fun getDelegateForHolder(holder: RecyclerView.ViewHolder): PlayerDelegate {
        return types.getTypeAt(holder.itemViewType).delegate
    }

    /**
     * Re-registering a class removes its old entry and appends the new one, which shifts the
     * indices, and so the view types, of the entries after it.
     */
    fun register(clazz: Class<*>, delegate: PlayerDelegate) {
        // Drop any earlier registration for the same class before adding the new one
        @Suppress("UNCHECKED_CAST")
        types.entries.removeAll(DispatchFunction(clazz, 6) as (Type) -> Boolean)

        val binding = Type(clazz, delegate, CounterHolder(28))
        types.entries.add(binding)
        // Gives the delegate a reference back to this adapter.
        delegate.value = this
    }
}

/**
 * TrackList(6) holds the registrations: its entries are Types.
 */
@Suppress("UNCHECKED_CAST")
private val TrackList.entries: MutableList<Type>
    get() = getEntries() as MutableList<Type>
