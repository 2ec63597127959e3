// Library name: the activity that hosts the heart-rate check (androidx FragmentActivity).
package host

typealias HostActivity = androidx.fragment.app.FragmentActivity
