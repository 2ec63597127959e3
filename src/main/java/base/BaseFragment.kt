package base

import android.view.View
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

/**
 * A page over one layout whose views it reaches through a view binding (module.workout.player.WorkoutDoneFragment): the
 * binding is made from the view in onViewCreated, before the page's own code runs, and dropped with the view.
 */
abstract class BaseFragment<B : ViewBinding>(layoutId: Int) : Fragment(layoutId) {
    private var bindingOrNull: B? = null

    /** Throws outside onViewCreated..onDestroyView. */
    val binding: B
        get() = bindingOrNull!!

    protected abstract fun createBinding(view: View): B

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        bindingOrNull = createBinding(view)
        super.onViewCreated(view, savedInstanceState)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        bindingOrNull = null
    }
}
