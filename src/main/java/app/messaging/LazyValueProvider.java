/*
 * Provider whose get returns one of two values held by the messenger, chosen by the kind fixed at
 * construction.
 */
package app.messaging;

import Fd.e_2;

import H9.b_2;

import V8.g_2;

import com.google.firebase.messaging.s;

public final class LazyValueProvider implements zb.a_2 {
    public final int kind;
    public final s messenger;

    public LazyValueProvider(s messenger, int kind) {
        this.kind = kind;
        this.messenger = messenger;
    }

    @Override
    public final Object get() {
        // Kind 0 returns messenger.b and every other kind returns messenger.e; either value is
        // first passed to e_2.o.
        switch (this.kind) {
            case 0:
                g_2 dependency = (g_2) this.messenger.b;
                e_2.o(dependency);
                return dependency;
            default:
                b_2 providedValue = (b_2) this.messenger.e;
                e_2.o(providedValue);
                return providedValue;
        }
    }
}
