/*
 * Wraps a plain View as a RecyclerView holder, exposing it as view.
 */
package app.adapter2

import androidx.recyclerview.widget.RecyclerView

import android.view.View

class BindingViewHolder(val view: View) : RecyclerView.ViewHolder(view)
