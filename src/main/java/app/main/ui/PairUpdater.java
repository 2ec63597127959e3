/*
 * Updates one half of a Pair held in an EventLiveData and keeps the other half from the current
 * value. The kind decides which half the incoming value replaces.
 */
package app.main.ui;

import java.util.List;

import app.coroutine4.EventLiveData;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function1;

public final class PairUpdater implements Function1 {

    /**
     * 0 replaces the Boolean first; any other value replaces the List second.
     */
    public final int kind;
    public final EventLiveData state;

    public PairUpdater(EventLiveData state, int kind) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Object invoke(Object value) {
        EventLiveData livestate;
        Pair<Boolean,List> state1;
        Boolean enabled;
        List audios;
        switch(kind) {
            case 0:
                enabled = (Boolean)value;
                livestate = this.state;
                state1 = (Pair) livestate.getValue();
                // With no current pair, the second half is set to null rather than an empty list.
                if (state1 != null) {
                    audios = (List)state1.getSecond();
                } else {
                    audios = null;
                }
                livestate.setValue(new Pair(enabled, audios));
                break;
            default:
                audios = (List)value;
                livestate = this.state;
                state1 = (Pair)livestate.getValue();
                if (state1 != null) {
                    enabled = ((Boolean) state1.getFirst()).booleanValue();
                } else {
                    enabled = false;
                }
                // A null list becomes EmptyList, and a missing pair gives false. State (true, [a])
                // with null coming in yields (true, []).
                if (audios == null) {
                    audios = EmptyList.INSTANCE;
                }
                livestate.setValue(new Pair(enabled, audios));
        }

        return Unit.INSTANCE;
    }
}
