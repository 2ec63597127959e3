/*
 * Empty ViewModel subclass that adds no state or behaviour to androidx ViewModel.
 */
package app.workout2;

import androidx.lifecycle.ViewModel;

public final class ScreenViewModel extends ViewModel {
}
