// Library names: RecyclerView's smooth scrolling classes (androidx.recyclerview.widget) under the names that
// recycler's importers use: DeliveryType LinearSmoothScroller, State RecyclerView.State, UrlType PagerSnapHelper.
package recycler

typealias DeliveryType = androidx.recyclerview.widget.LinearSmoothScroller
typealias State = androidx.recyclerview.widget.RecyclerView.State
typealias UrlType = androidx.recyclerview.widget.PagerSnapHelper
