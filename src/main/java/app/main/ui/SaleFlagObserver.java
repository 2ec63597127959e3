/*
 * Observer that copies each observed Boolean into the tracking helper's common parameters, under a
 * key chosen by variant.
 */
package app.main.ui;

import androidx.lifecycle.Observer;

import app.profile.TrackingHelper;
import kotlinx.coroutines.CoroutineScope;

import kotlin.Pair;
import kotlin.collections.MapsKt;

public final class SaleFlagObserver implements Observer {

    /**
     * 0 writes "If_Vip"; any other value writes "if_web2sale".
     */
    public final int variant;

    public SaleFlagObserver(int variant) {
        this.variant = variant;
    }

    @Override
    public final void onChanged(Object o) {
        Boolean flag;
        CoroutineScope scope;
        switch(this.variant) {
            case 0:
                flag = (Boolean) o;
                // getClass() throws NullPointerException on a null value, so a null never reaches
                // the tracking map.
                flag.getClass();
                scope = TrackingHelper.INSTANCE.getExecutor();
                TrackingHelper.INSTANCE.putCommonParameters(MapsKt.mapOf(new Pair("If_Vip", flag)));
                break;
            default:
                flag = (Boolean) o;
                flag.getClass();
                scope = TrackingHelper.INSTANCE.getExecutor();
                TrackingHelper.INSTANCE.putCommonParameters(MapsKt.mapOf(new Pair("if_web2sale", flag)));
        }
    }
}
