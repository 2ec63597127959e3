/*
 * Holds the item's text view and material button; without !!, a missing id leaves that field null
 * instead of failing at construction.
 */
package profile.ui

import androidx.recyclerview.widget.RecyclerView
import android.view.View
import android.widget.TextView
import com.google.android.material.button.MaterialButton
import life.enerjoy.justfit.R

class ProfileTextButtonViewHolder(itemView: View): RecyclerView.ViewHolder(itemView) {
    val textView = itemView.findViewById<TextView>(R.id.textView)
    val button = itemView.findViewById<MaterialButton>(R.id.button)
}
