// In its own folder: build.list compiles profile/*.kt, and this page view model waits on its closure (UserPrefs).
package profile

import androidx.lifecycle.ViewModel
import app.user.UserPrefs
import app.util4.UserInfoKey
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import settings.Focus
import settings.Goal

/**
 * The profile's goal answers as WorkoutComposables.PreferenceScreen reads them: the goals to choose from, the stored main
 * goal, the first stored focus part; selectGoal stores the choice (UserPrefs' "userMainGoal", as getUserMainGoal reads it).
 * displayName is the stored user name (the login form's name field).
 */
class ProfileViewModel : ViewModel() {
    val goals: StateFlow<List<Goal>> = MutableStateFlow(Goal.entries.toList())
    val selectedGoal = MutableStateFlow<Goal?>(UserPrefs.getUserMainGoal())
    val focus: StateFlow<Focus?> = MutableStateFlow(UserPrefs.getUserExerciseParts().firstOrNull())
    val displayName: StateFlow<String> = MutableStateFlow(UserPrefs.getUserName())

    fun selectGoal(goal: Goal) {
        app.billing2.UserDataStore.putValue(UserInfoKey("userMainGoal", 2), goal.value)
        selectedGoal.value = goal
    }
}
