/*
 * Base fragment that records its lifecycle. Each overridden callback calls
 * MainThreadHelper.initialize. onCreate, onCreateView, onViewCreated and onResume also call track
 * on whatever find returns for this fragment, and skip it when find gives null. Flags for view
 * availability, started and resumed state are set and cleared in matching callback pairs. Once the
 * view exists, an EventStore is attached to it, and onDestroyView runs the E hook before the
 * superclass tears the view down.
 */
package app.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.contracts.Labeled
import app.mainthread.MainThreadHelper
import events.EventStore
import tracking.find
import views.setup

abstract class TrackedFragment : Fragment, Labeled {
    /**
     * True from onViewCreated until onDestroyView finishes; isViewAvailable returns it.
     */
    var viewReady = false
        private set
    var isStarted = false
        private set
    private var isResumed = false

    fun isViewAvailable(): Boolean = viewReady

    constructor() : this(0)
    constructor(contentLayoutId: Int) : super(contentLayoutId)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        MainThreadHelper.initialize()
        find(this)?.onCreate?.track()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        find(this)?.onCreateView?.track()
        MainThreadHelper.initialize()
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        MainThreadHelper.initialize()
        viewReady = true
        find(this)?.onViewCreated?.track()

        // A container is watched through its last child
        val target = when (view) {
            is ViewGroup -> view.run {
                // An empty group is watched itself; a group with three children has its child at
                // index 2 watched.
                if (childCount == 0) view
                else getChildAt(childCount - 1)
            }
            else -> view
        }
        target.setup(EventStore(target, false, this, 1))
    }

    override fun onStart() {
        super.onStart()
        isStarted = true
        MainThreadHelper.initialize()
    }

    override fun onResume() {
        super.onResume()
        isResumed = true
        MainThreadHelper.initialize()
        find(this)?.onResume?.track()
    }

    override fun onPause() {
        super.onPause()
        isResumed = false
        MainThreadHelper.initialize()
    }

    override fun onStop() {
        super.onStop()
        isStarted = false
        MainThreadHelper.initialize()
    }

    override fun onDestroyView() {
        // This runs before super.onDestroyView, so subclasses still have their views, and
        // BindingFragment still has its binding, when E runs.
        E()
        super.onDestroyView()
        viewReady = false
        MainThreadHelper.initialize()
    }

    /**
     * The view's end under the short name that compiled subclasses override (ProfilePhotoFragment stops its endless
     * loading animation there); onDestroyView calls it.
     */
    open fun E() {}

    override fun onDestroy() {
        super.onDestroy()
        MainThreadHelper.initialize()
    }
}
