package inputs

import android.view.View
import android.view.ViewGroup
import app.activities3.ActivitiesFragment
import app.activities3.DailyGoal
import kotlin.jvm.internal.Ref

/** The activities page's goal editor: its save button (kind 3) stores the edited daily calorie goal and closes the editor. */
class FragmentValueClickListener(
    val fragment: ActivitiesFragment,
    val goal: Ref.IntRef,
    val editor: View,
    val kind: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        DailyGoal.set(goal.element)
        (editor.parent as? ViewGroup)?.removeView(editor)
    }
}
