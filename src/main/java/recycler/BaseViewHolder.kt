package recycler

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** The view holder that the app's list rows extend. */
open class BaseViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
