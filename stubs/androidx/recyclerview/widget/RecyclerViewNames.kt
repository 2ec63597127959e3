// RecyclerView's short member names (R8) that the app's compiled code calls: i = addItemDecoration, j = addOnScrollListener.
package androidx.recyclerview.widget

fun RecyclerView.i(decoration: RecyclerView.ItemDecoration) = addItemDecoration(decoration)

fun RecyclerView.j(listener: RecyclerView.OnScrollListener) = addOnScrollListener(listener)
