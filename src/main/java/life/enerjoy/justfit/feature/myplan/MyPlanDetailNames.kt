package life.enerjoy.justfit.feature.myplan

import workout.download.WorkoutResourceDownloader

// The workout downloader's events under the names the plan detail page observes them by (MyPlanDetailFragment:
// MyPlanDetailFunction1 kinds 5, 6 and 7): the download failed (a Unit event: completionEvents), a finished or
// failed download to act on (uiStateChanges) and the running download's progress (state).
val WorkoutResourceDownloader.countEvent get() = completionEvents
val WorkoutResourceDownloader.refreshEvent get() = uiStateChanges
val WorkoutResourceDownloader.durationLiveData get() = state
