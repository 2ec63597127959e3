package life.enerjoy.justfit.module.workout.player

import xh.PlayViewModel

/** The page's player view model as its merged callbacks (dispatch.TaskRunnable kind 5) call it: its playViewModel. */
fun WorkoutPlayFragment.getPlayViewModel(): PlayViewModel = playViewModel
