/*
 * Acts as an (Int) -> Unit callback bound to a DebugTestFragment and a fixed actionId chosen at
 * construction. invoke ignores its argument and branches on actionId. The branches navigate to
 * destinations, show a TopicConfig value, prompt for a URL, round-trip a test string through
 * LEPackageUtils, or cycle the subscription override and rebuild the fragment's list. Several
 * branches call requireContext, so the handler must run while the fragment is attached.
 */
package app.debug.guide

import android.app.AlertDialog
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.Toast
import config.TopicConfig
import ext.FragmentUtils
import life.enerjoy.justfit.module.debug.DebugTestFragment
import life.enerjoy.utils.LEPackageUtils
import subscription.SubscriptionOverride
import subscription.SubscriptionOverrideStore

class DebugTestActionHandler(
    private val fragment: DebugTestFragment,
    private val actionId: Int
) : (Int) -> Unit {
    /**
     * The branch depends only on the actionId captured at construction, so the same handler does
     * the same thing whatever index it is called with.
     */
    override fun invoke(index: Int) {
        when (actionId) {
            0 -> FragmentUtils.navController(fragment).navigate(
                2131361981,
                null,
                null
            )

            1 -> {
                val data = TopicConfig.getString(
                    "issue-8l4a74wyc",
                    "extra_timing",
                    "",
                )
                FragmentUtils.showMessage(fragment, "topic1=$data")
            }

            2 -> FragmentUtils.navController(fragment).navigate(2131361970, null, null)
            3 -> FragmentUtils.navController(fragment).navigate(2131361975, null, null)
            4 -> com.bumptech.glide.f_2.J(FragmentUtils.navController(fragment), 2131361990)
            5 -> {
                val editText = EditText(fragment.requireContext())
                editText.hint = "https://example.com"
                editText.inputType = 17
                editText.setSingleLine()
                val container = FrameLayout(fragment.requireContext())
                // Converts 16 dp to pixels; at density 2.0 this gives 32 px at the sides, 16 px on
                // top and 0 at the bottom.
                val padding = (16 * container.resources.displayMetrics.density).toInt()
                container.setPadding(padding, padding / 2, padding, 0)
                container.addView(editText)
                AlertDialog.Builder(fragment.requireContext())
                    .setTitle("Enter URL")
                    .setView(container)
                    .setPositiveButton("OK", EnterUrlClickListener(editText, fragment))
                    .setNegativeButton("Cancel", null)
                    .show()
            }

            6 -> {
                // 测试混淆和还原字符串功能
                val testString = "Hello world"
                // Runs the fixed string through one LEPackageUtils method and feeds that output to
                // the other. Both results are shown so they can be compared.
                val obfuscatedString = LEPackageUtils.obfuscateString(testString)
                val clarifiedString = LEPackageUtils.clarifyString(obfuscatedString)

                // 使用Toast显示结果
                val resultToast = "obfuscatedString: $obfuscatedString"
                // The toast is skipped if the fragment has no context, while showMessage below is
                // still called.
                fragment.context?.let {
                    Toast.makeText(it, resultToast, Toast.LENGTH_LONG).show()
                }

                FragmentUtils.showMessage(fragment, "clarifiedString: $clarifiedString")
            }

            7 -> {
                // Reset and recreate items to reflect new SubscriptionOverride state
                val currentOverride = SubscriptionOverrideStore.state.value
                // Chooses the next value by the current ordinal: 0 gives ForceSubscribe, 1 gives
                // ForceNotSubscribe and 2 gives NotSet.
                SubscriptionOverrideStore.state.value =
                    when (currentOverride.ordinal) {
                        0 -> SubscriptionOverride.ForceSubscribe
                        1 -> SubscriptionOverride.ForceNotSubscribe
                        2 -> SubscriptionOverride.NotSet
                        else -> throw NoWhenBranchMatchedException()
                    }

                // Clear all items and rebuild
                val adapter = fragment.multiTypeAdapter
                val oldItems = adapter.items
                // Removal is reported against the old size before the new items go in. This keeps
                // the counts sent to the adapter in step with its item list at each step.
                if (oldItems.isNotEmpty()) {
                    adapter.items = emptyList()
                    adapter.notifyItemRangeRemoved(0, oldItems.size)
                }
                // Rebuild and add updated items
                val newItems = fragment.buildItems()
                adapter.items = newItems
                adapter.notifyItemRangeInserted(0, newItems.size)
            }

            else -> FragmentUtils.navController(fragment).navigate(2131361985, null, null)
        }
    }
}
