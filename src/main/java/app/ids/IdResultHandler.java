/*
 * Routes a result to an IDs static handler chosen by kind: 0 casts it to String for onGaidResult,
 * 1 to Pair for onCuidResult, and any other kind to String for onAppInstallIdResult. A non-null
 * value of another type throws ClassCastException.
 */
package app.ids;

import android.util.Pair;

import com.welletix.ids.IDs;

/* ResultCallback implementation */
public final class IdResultHandler implements ResultCallback {
    public final int kind;
    public final IDs ids;

    public IdResultHandler(IDs ids, int kind) {
        this.kind = kind;
        this.ids = ids;
    }

    @Override
    public final void accept(Object result) {
        switch (kind) {
            case 0:
                IDs.onGaidResult(ids, (String) result);
                return;
            case 1:
                IDs.onCuidResult(ids, (Pair) result);
                return;
            default:
                IDs.onAppInstallIdResult(ids, (String) result);
                return;
        }
    }
}
