package params

import androidx.lifecycle.ViewModel

/** The workout done page's own view model (feature WorkoutDoneFragment holds it by viewModels(); it reads no member yet). */
class ParamsViewModel : ViewModel()
