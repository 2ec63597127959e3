package app.adapter2

import H4.L_2
import H4.j0_2
import app.heart.detect.TrackList
import app.lambda.DispatchFunction
import app.playback.PlayerDelegate
import app.settings2.CounterHolder
import life.enerjoy.justfit.view.recyclerview.adapter.DelegateNotFoundException

import android.view.ViewGroup

open class MultiTypeAdapter(var items: List<Any> = emptyList()) : L_2() {

    val types = TrackList<Type>(6)

    override fun a(): Int {
        return items.size
    }

    /**
     * Always returns -1L. c still runs first, so an unregistered item throws here too.
     */
    override fun b(position: Int): Long {
        return items[position].run {
            val viewType = c(position)
            types.getTypeAt(viewType)
            -1L
        }
    }

    /**
     * The view type is the index of the matching entry in types.entries, so it stays valid only
     * while entries keep their order.
     */
    override fun c(position: Int): Int {
        val item = items[position]!!
        val clazz = item::class.java
        var viewIndex = types.entries.indexOfFirst { it.clazz == clazz }

        System.currentTimeMillis()

        // With no exact class match, the first registered supertype or interface wins, so
        // registration order decides between overlapping types.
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

    override fun e(holder: j0_2, position: Int) {
        this.f(holder, position, emptyList())
    }

    override fun f(
        holder: j0_2,
        position: Int,
        payloads: List<Any?>
    ) {
        val item = items[position]
        val type = types.getTypeAt(holder.f)
        type.delegate.bindWithPayloads(holder, item, payloads)
    }

    override fun g(parent: ViewGroup, viewType: Int): j0_2 {
        val type = types.getTypeAt(viewType)
        return type.delegate.createViewHolder(parent.context, parent)
    }

    override fun h(holder: j0_2) {
        getDelegateForHolder(holder)
    }

    override fun i(holder: j0_2) {
        getDelegateForHolder(holder)
    }

    override fun j(holder: j0_2) {
        types.getTypeAt(holder.f).delegate.onViewRecycled(holder)
    }

    override fun k(holder: j0_2) {
        getDelegateForHolder(holder)
    }

    fun getDelegateForHolder(holder: j0_2): PlayerDelegate {
        return types.getTypeAt(holder.f).delegate
    }

    /**
     * The new entry is appended at the end, so registering a class again changes its view type
     * index.
     */
    fun register(clazz: Class<*>, delegate: PlayerDelegate) {
        // Drop any earlier registration for the same class before adding the new one
        types.entries.removeAll(DispatchFunction(clazz, 6))

        val binding = Type(clazz, delegate, CounterHolder(28))
        types.entries.add(binding)
        delegate.value = this
    }
}
