// Library name: the host activity of a screen as the merged callbacks cast it (androidx FragmentActivity, as host.HostActivity).
package screens

typealias HostActivity = androidx.fragment.app.FragmentActivity
