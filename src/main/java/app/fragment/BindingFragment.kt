/*
 * Holds a ViewBinding for the fragment's view from onCreateView until onDestroyView. The
 * subclass's createBinding wraps the root the superclass builds from contentLayoutId, and
 * onDestroyView clears the binding only after the superclass has run. The no-argument constructor
 * passes 0 as the layout id.
 */
package app.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding

abstract class BindingFragment<VB : ViewBinding> : TrackedFragment {
    private var bindingOrNull: VB? = null

    /** Throws outside onCreateView..onDestroyView; check isBindingNull before use. */
    val binding: VB
        get() = bindingOrNull!!

    constructor() : super(0)
    constructor(contentLayoutId: Int) : super(contentLayoutId)

    protected abstract fun createBinding(view: View): VB

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // With layout id 0 the superclass returns no view, so no binding is created and binding
        // stays null.
        val root = super.onCreateView(inflater, container, savedInstanceState) ?: return null
        bindingOrNull = createBinding(root)
        return root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        bindingOrNull = null
    }

    /**
     * This property and the function below read the same field; the getter's JVM name bindingNull
     * keeps it from clashing with the function's signature.
     */
    val isBindingNull:Boolean
        @JvmName("bindingNull") get() = bindingOrNull == null

    fun isBindingNull(): Boolean = bindingOrNull == null

}
