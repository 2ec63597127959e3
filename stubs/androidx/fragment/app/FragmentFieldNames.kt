// Library name: Fragment's short Boolean field Z as the plan detail page reads it in onPause (MyPlanDetailFragment: the
// first-workout exit is recorded only while it holds): mRemoving, the fragment being removed (isRemoving).
package androidx.fragment.app

val Fragment.Z: Boolean get() = isRemoving
