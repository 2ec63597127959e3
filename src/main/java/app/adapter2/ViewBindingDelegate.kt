/*
 * Base for delegates that build holders with an inflater: createViewHolder gets a LayoutInflater
 * from the context and passes it, with the parent, to the subclass's createBinding, whose holder
 * it returns as is.
 */
package app.adapter2

import androidx.recyclerview.widget.RecyclerView
import app.playback.PlayerDelegate

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

abstract class ViewBindingDelegate(length: Int, isController: Boolean) : PlayerDelegate(length, isController) {
    override fun createViewHolder(context: Context, parent: ViewGroup): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(context)
        val itemBinding = createBinding(inflater, parent)
        return itemBinding
    }

    abstract fun createBinding(
        inflater: LayoutInflater, parent: ViewGroup
    ): RecyclerView.ViewHolder
}
