/*
 * Holds a shared StateHolder built over a SingletonProvider, and a helper that appends an
 * indication element for an interaction source and a repeat mode.
 */
package androidx.compose.foundation;

import effects.RepeatMode;

import app.activity.coroutine.InteractionSource;

import modifier.Modifier2;

import app.provider.SingletonProvider;

import coil.request.StateHolder;

public abstract class c_2 {
    public static final StateHolder a;

    static {
        SingletonProvider provider = new SingletonProvider(13);
        a = new StateHolder(provider);
    }

    public static final Modifier2 a(Modifier2 modifier2, InteractionSource interactionSource, RepeatMode repeatMode) {
        // With no repeat mode the input chain comes back as it is, so callers can pass null to
        // skip the indication.
        if (repeatMode == null) {
            return modifier2;
        }
        return modifier2.then(new IndicationModifierElement(interactionSource, repeatMode));
    }
}
