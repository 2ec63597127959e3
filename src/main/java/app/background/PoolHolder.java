/*
 * Holds one static EventLiveData, built with argument 4 and shared by all callers.
 */
package app.background;

import app.coroutine4.EventLiveData;

public abstract class PoolHolder {
    public static final EventLiveData sharedPool = new EventLiveData(4);
}
