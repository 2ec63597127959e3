/*
 * Continuation for a suspended Icon.load call. Its fields keep locals across suspension. On
 * resume, invokeSuspend stores the result, sets the sign bit of label, and re-enters Icon.load
 * with loader and itself.
 */
package app.ui.state;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.BaseContinuationImpl;

import holders.StateHolder;

import icons.Icon;

import java.util.LinkedHashMap;

public final class LoadContinuation extends ContinuationImpl {
    public LinkedHashMap cache;
    public StateHolder stateHolder;
    public Icon icon;
    public String key;
    public Object result;
    public int label;
    public final Icon loader;

    public LoadContinuation(Icon icon, BaseContinuationImpl baseContinuation) {
        super(baseContinuation);
        this.loader = icon;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return Icon.load(this.loader, null, this);
    }
}
