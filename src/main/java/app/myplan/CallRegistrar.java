/*
 * A Runnable that, when run, records call under key in MyPlanLoader.pendingFetches. The kind field
 * is stored, but case 0 and the default branch take the same action, so only key and call affect
 * the outcome.
 */
package app.myplan;

import retrofit2.Call;

public final class CallRegistrar implements Runnable {
    public final int kind;
    public final String key;
    public final Call call;

    public CallRegistrar(String key, Call call, int kind) {
        this.kind = kind;
        this.key = key;
        this.call = call;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                MyPlanLoader.pendingFetches.put(this.key, this.call);
                return;
            default:
                MyPlanLoader.pendingFetches.put(this.key, this.call);
                return;
        }
    }
}
