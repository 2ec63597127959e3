// Library names: RecyclerView (androidx.recyclerview.widget) under the short names that H4's importers use.
package H4

typealias j0_2 = androidx.recyclerview.widget.RecyclerView.ViewHolder
typealias L_2 = androidx.recyclerview.widget.RecyclerView.Adapter<androidx.recyclerview.widget.RecyclerView.ViewHolder>
typealias S = androidx.recyclerview.widget.RecyclerView.ItemDecoration
typealias f0_2 = androidx.recyclerview.widget.RecyclerView.State
