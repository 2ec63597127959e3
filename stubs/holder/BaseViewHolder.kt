// Library name: holder.BaseViewHolder is RecyclerView's ViewHolder (H4.j0_2; PlayerDelegate's item delegate part).
package holder

typealias BaseViewHolder = androidx.recyclerview.widget.RecyclerView.ViewHolder
