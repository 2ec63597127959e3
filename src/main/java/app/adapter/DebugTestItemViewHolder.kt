/*
 * Finds the title, value and divider views once at construction; any missing view throws right
 * away.
 */
package app.adapter

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

class DebugTestItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val titleView: TextView = itemView.findViewById<TextView>(2131362904)!!
    val valueView: TextView = itemView.findViewById<TextView>(2131362907)!!
    val lineView: View = itemView.findViewById<View>(2131362470)!!
}
