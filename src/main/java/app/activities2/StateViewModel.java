package app.activities2;

import androidx.lifecycle.g0_2;

import app.coroutine4.EventLiveData;

public final class StateViewModel extends g0_2 {
    /**
     * Created with the view model, so cache is never null.
     */
    public final EventLiveData cache = new EventLiveData(4);
}
