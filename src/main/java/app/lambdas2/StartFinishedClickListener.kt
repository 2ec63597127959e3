package app.lambdas2

import android.view.View

/**
 * The finished-plan panel's clicks (MyPlanStartFinishedFragment: 0 its close image, 1 its button): as
 * MyPlanOwnerClickListener does for the future-plan panel, every id closes the panel (fadeOutContent).
 */
class StartFinishedClickListener(val fragment: MyPlanStartFinishedFragment, val id: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        fragment.fadeOutContent()
    }
}
