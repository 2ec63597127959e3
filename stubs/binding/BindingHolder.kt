package binding

/** Library name: the view-binding interface of androidx.viewbinding. */
typealias BindingHolder = androidx.viewbinding.ViewBinding
