package tasks

import app.activities3.ActivitiesFragment

/** A fragment's delayed step. Kind 21: the activities page may open a manual entry's edit dialog again (500 ms after one opened). */
class FragmentTask(val fragment: Any, val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            21 -> (fragment as ActivitiesFragment).editDialogShowing = false
            else -> throw IllegalArgumentException("no fragment task of kind $kind")
        }
    }
}
