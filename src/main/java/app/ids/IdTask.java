/*
 * Deferred call into IDs: run passes the IDs instance and the callback to notifyGaid for kind 0,
 * notifyCuid for 1 and notifyAppInstallId otherwise. It uses the same kind numbering as
 * IdResultHandler.
 */
package app.ids;

import com.welletix.ids.IDs;

// 按 kind 调用 IDs 中对应的获取方法
public final class IdTask implements Runnable {
    public final int kind;
    public final IDs ids;
    public final ResultCallback callback;

    public IdTask(IDs ids, ResultCallback callback, int kind) {
        this.kind = kind;
        this.ids = ids;
        this.callback = callback;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                IDs.notifyGaid(ids, callback);
                return;
            case 1:
                IDs.notifyCuid(ids, callback);
                return;
            default:
                IDs.notifyAppInstallId(ids, callback);
                return;
        }
    }
}
