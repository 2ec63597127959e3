/*
 * Process-wide premium status, seeded once from BoostManager when the class loads, kept next to an
 * event holder.
 */
package app.main.ui;

import androidx.lifecycle.MutableLiveData;

import app.boost.BoostManager;
import app.coroutine4.EventLiveData;

public abstract class PremiumState {
    public static final EventLiveData pendingState;
    public static final MutableLiveData vipLiveData;
    public static boolean vipFlag;

    static {
        pendingState = new EventLiveData(2);
        vipLiveData = new MutableLiveData(Boolean.valueOf(BoostManager.INSTANCE.isPremium()));
    }

    public static boolean isVip() {
        // A null LiveData value reads as false.
        Boolean bool = (Boolean) vipLiveData.getValue();
        if (bool != null) {
            return bool;
        } else {
            return false;
        }
    }
}
