/*
 * Holds a title, a description and a no-argument onClick callback, all read-only.
 */
package app.lambdas2

class ActionItem(
    @JvmField val title: String,
    @JvmField val desc: String,
    @JvmField val onClick: () -> Unit
)
