/*
 * Binds a record row's view to its layout once, for each later bind.
 */
package app.activities3

import recycler.BaseViewHolder
import android.view.View
import databinding.ActivitiesRecordBinding

class RecordViewHolder(itemView: View) : BaseViewHolder(itemView) {
    val binding = ActivitiesRecordBinding.bind(itemView)
    private val context = itemView.context
}
