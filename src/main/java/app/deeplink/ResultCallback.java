/*
 * A Compose content lambda that renders AutologinConfirmFragment.AutologinContent with a stored
 * key, title and message; kind 0 can skip the call and kind 1 always makes it.
 */
package app.deeplink;

import M0.b_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ResultCallback implements Function2 {

    public final int kind;

    public final AutologinConfirmFragment host;
    public final String key;
    public final String title;
    public final String message;

    public ResultCallback(AutologinConfirmFragment autologinConfirmFragment, String key, String title, String message) {
        this.kind = 0;
        this.host = autologinConfirmFragment;
        this.key = key;
        this.title = title;
        this.message = message;
    }

    /**
     * The flags value is not stored; calling this constructor selects kind 1.
     */
    public ResultCallback(AutologinConfirmFragment autologinConfirmFragment, String key, String title, String message, int flags) {
        this.kind = 1;
        this.host = autologinConfirmFragment;
        this.key = key;
        this.title = title;
        this.message = message;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        switch (kind) {
            case 0: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) first;
                int i = (Integer) second;
                int i2 = AutologinConfirmFragment.defaultFlags;
                // Example: i = 2 gives changed 0 and shouldShow false; i = 3 gives changed 1 and
                // shouldShow true. When O returns false, skipToGroupEnd skips this group instead
                // of calling the content.
                int changed = i & 1;
                boolean shouldShow = (i & 3) != 2;
                if (M0.ComposerMembersKt.O(composer, changed, shouldShow)) {
                    host.AutologinContent(key, title, message, composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }

                return Unit.INSTANCE;
            }
            default: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) first;
                ((Integer) second).getClass();
                int i2 = AutologinConfirmFragment.defaultFlags;
                int changedFlags = b_2.C(1);
                host.AutologinContent(key, title, message, composer, changedFlags);
                return Unit.INSTANCE;
            }
        }

    }
}
