/*
 * Runs one of two callbacks on a ComposeView, picked by kind. Kind 0 takes a plan item and either
 * opens the boost dialog or hands an ActionDispatcher to BoostManager. Any other kind takes window
 * insets and turns the status bar height into the view's top padding.
 */
package app.plan.ui

import androidx.compose.ui.platform.ComposeView
import androidx.core.view.WindowInsetsCompat
import app.actions.ActionDispatcher
import app.boost.BoostManager
import app.boost.ui.BoostFragments
import app.dialog.showDialog
import app.plan2.MyPlanData

/**
 * The argument's type must match kind: MyPlanData for 0 and WindowInsetsCompat for any other
 * value, or the cast throws ClassCastException.
 */
class PlanAction(private val container: ComposeView, private val kind: Int) : (Any?) -> Unit {

    override fun invoke(plan: Any?) {
        when (kind) {
            0 -> {
                val itemData = plan as MyPlanData
                // A paused plan opens the boost dialog instead of dispatching; otherwise
                // ActionDispatcher kind 16 is handed to runIfPathAvailable.
                if (itemData.paused) {
                    BoostFragments.newBoostFragment(false).showDialog()
                } else {
                    BoostManager.runIfPathAvailable(
                        ActionDispatcher(
                            16,
                            container,
                            itemData
                        )::invoke
                    )
                }
            }

            else -> {
                val insets = plan as WindowInsetsCompat
                // Left, right and bottom padding keep their values, so a repeated insets pass
                // replaces the top padding rather than adding to it.
                val bars =
                    insets.getInsets(
                        WindowInsetsCompat.Type.statusBars()
                    )

                // Apply the status bar height as top padding
                container.setPadding(
                    container.paddingLeft,
                    bars.top,
                    container.paddingRight,
                    container.paddingBottom
                )
            }
        }
    }
}
