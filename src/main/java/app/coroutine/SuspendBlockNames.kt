package app.coroutine

import android.view.View
import app.boost.BoostManager
import life.enerjoy.justfit.feature.workout.ui.WorkoutPlayFragment
import life.enerjoy.justfit.lanvafen.appserver.body.ProgramResponseBody

// Names that SuspendBlock's kinds read on other classes, under the names it uses.

/** The program response that BoostManager keeps (kind 23 reads it and stores the paths it rewrote). */
var BoostManager.programResponse: ProgramResponseBody?
    get() = getProgramResponse()
    set(value) = saveProgramResponse(false, value)

/** The player page's content view: the fragment's view (kind 17). */
val WorkoutPlayFragment.contentView: View?
    get() = view

/** The player page is fading out while it is being removed (kind 17 sets no preview image then). */
val WorkoutPlayFragment.isFadingOut: Boolean
    get() = isRemoving

/** No binding outside the page's view (kind 17). */
val WorkoutPlayFragment.isBindingNull: Boolean
    get() = binding == null
