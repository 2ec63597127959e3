/*
 * Runs the screen bound to MyPlanStartFinishedBinding. When the view is created, the content
 * container scales in from 0.1 to full size over 240 ms, and the image and button get click
 * listeners told apart by kind. createBinding checks that six child views exist before it builds
 * the binding. fadeOutContent fades the root layout to transparent and leaves its lifecycle
 * handling to AnimatorCallbackAdapter. The shared view model comes from the host activity through
 * the three getters.
 */
package app.lambdas2

import android.animation.ValueAnimator
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.animation2.AnimatorCallbackAdapter
import app.databinding.MyPlanStartFinishedBinding as Binding
import app.databinding.MyPlanStartFinishedBinding
import app.fragment.BindingFragment
import app.main.ui.MainSharedViewModel
import app.registry.ViewModelDelegate
import app.views.ViewLookup
import com.google.android.material.button.MaterialButton

class MyPlanStartFinishedFragment : BindingFragment<MyPlanStartFinishedBinding>(2131558486) {
 /**
  * The getters supply the activity's ViewModelStore (0), default factory (2) and creation extras
  * (1), in that order, so MainSharedViewModel lives in the activity rather than this fragment.
  */
 @JvmField
 val viewModelDelegate = ViewModelDelegate(
     MainSharedViewModel::class,
     StartFinishedVmGetter(this,0),
     StartFinishedVmGetter(this,2),
     StartFinishedVmGetter(this,1)
 )
 override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
     super.onViewCreated(view, savedInstanceState)
     // Setting any click listener makes the root clickable, so taps on empty areas are consumed
     // here instead of reaching views beneath.
     view.setOnClickListener(NoOpClickListener())
     val fr = binding!!.contentContainer
     // ScaleUpdateListener writes each value to both scale axes, growing the container from 10% to
     // full size.
     ValueAnimator.ofFloat(0.1f, 1.0f).apply {
         addUpdateListener(ScaleUpdateListener(fr,0))
         duration = 240L
         start()
     }
     // Both views share StartFinishedClickListener; the trailing 0 or 1 selects which action runs.
     binding!!.image.setOnClickListener(StartFinishedClickListener(this, 0))
     binding!!.button.setOnClickListener(StartFinishedClickListener(this, 1))
 }

 override fun createBinding(view: View): Binding {
     // id always holds the ID about to be checked, so on failure the message names the first
     // missing view.
     var id = 2131361897
     val button = ViewLookup.findChildViewById(view, 2131361897) as MaterialButton?
     if (button != null) {
         id = 2131362164
         val layout = ViewLookup.findChildViewById(view, 2131362164) as ConstraintLayout?
         if (layout != null) {
             id = 2131362424
             val image = ViewLookup.findChildViewById(view, 2131362424) as ImageView?
             if (image != null) {
                 id = 2131362437
                 if (ViewLookup.findChildViewById(view, 2131362437) as ImageView? != null) {
                     id = 2131362900
                     if (ViewLookup.findChildViewById(view, 2131362900) as TextView? != null) {
                         id = 2131362904
                         if (ViewLookup.findChildViewById(view, 2131362904) as TextView? != null) {
                             // Only the button, layout and first image are kept; the second image
                             // and both text views need only exist. The root cast throws
                             // ClassCastException unless the root is a FrameLayout.
                             return MyPlanStartFinishedBinding(view as FrameLayout, button, layout, image)
                         }
                     }
                 }
             }
         }
     }
     val resourceName = view.resources.getResourceName(id)
     throw NullPointerException("Missing required view with ID: " + resourceName)
 }

 /**
  * Returns the same fixed string each time, which getName2 exposes.
  */
 val TAG: String
     get() = "MyPlanStartFinishedPlan"

 override fun getName2() = TAG

    /**
     * Needs a live binding, since binding!! throws otherwise. Fades rootLayout from 1 to 0 in 240
     * ms; AnimatorCallbackAdapter with kind 6 receives the animator's lifecycle callbacks.
     */
    fun fadeOutContent(){
        //fade content
        val contentLayer =binding!!.rootLayout
        ValueAnimator.ofFloat(1.0f, 0f).apply {
            addUpdateListener(AlphaUpdateListener(contentLayer,0))
            addListener(AnimatorCallbackAdapter(this@MyPlanStartFinishedFragment,6))
            duration = 240L
            start()
        }
    }

}
