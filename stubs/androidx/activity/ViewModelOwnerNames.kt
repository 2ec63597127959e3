// Library names: ComponentActivity's view-model owner members under the compiled short names that the activities' viewModels()
// producers call (app.workout.review.ActivityGetter: d = viewModelStore, g = defaultViewModelProviderFactory,
// e = defaultViewModelCreationExtras; `import androidx.activity.d/g/e`).
package androidx.activity

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.CreationExtras

fun ComponentActivity.d(): ViewModelStore = viewModelStore

fun ComponentActivity.g(): ViewModelProvider.Factory = defaultViewModelProviderFactory

fun ComponentActivity.e(): CreationExtras = defaultViewModelCreationExtras
