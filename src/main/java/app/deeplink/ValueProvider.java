/*
 * Returns the owner's primary value for kind 0 and its secondary value for any other kind, calling
 * the owner on each invoke.
 */
package app.deeplink;

import kotlin.jvm.functions.Function0;

public final class ValueProvider implements Function0 {

    public final int kind;


    public final AutologinConfirmFragment owner;

    public ValueProvider(AutologinConfirmFragment owner, int kindHint) {
        this.kind = kindHint;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return owner.createPrimaryValue();
            default:
                return owner.createSecondaryValue();
        }

    }

}
