package requests

import android.os.Bundle
import app.plan.ui.PlanPauseDialog

/** Builds the plan pause dialog with its one argument, as ActionDispatcher2 does by hand. */
object PauseRequests {
    fun create(isBoost: Boolean): PlanPauseDialog {
        val dialog = PlanPauseDialog()
        dialog.arguments = Bundle().apply { putBoolean("arg_is_boost", isBoost) }
        return dialog
    }
}
