/*
 * Keeps one EventLiveData, created with the argument 4, for the life of the ViewModel.
 */
package app.activities2;

import androidx.lifecycle.ViewModel;

import app.coroutine4.EventLiveData;

public final class StateViewModel extends ViewModel {
    public final EventLiveData cache = new EventLiveData(4);
}
