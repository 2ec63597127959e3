/*
 * Calls SharedUtils.SkuPriceSelector again with three captured callbacks, a SkusInfo, a float and
 * captured changed bits whenever it is invoked with a Composer.
 */
package app.callback;

import subscribe.SkusInfo;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import app.util11.SharedUtils;

import coil.request.ComposeRuntime;

public final class ProfileFormRender implements Function2 {
    /**
     * Holds the caller's changed bits despite its name; invoke ORs in 1 before use.
     */
    public final int accountStateB;
    public final Function0 isInitialLoad;
    public final Function0 isQuickReply;
    public final SkusInfo messageSharingEnabled;
    public final Function0 selectedMessages;
    public final float showLoadingIndicator;

    public ProfileFormRender(Function0 function0, Function0 function02, Function0 function03, SkusInfo skusInfo, float f, int i) {
        this.selectedMessages = function0;
        this.isInitialLoad = function02;
        this.isQuickReply = function03;
        this.messageSharingEnabled = skusInfo;
        this.showLoadingIndicator = f;
        this.accountStateB = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // Example: a stored 6 becomes 6 | 1 = 7 before updateChangedFlags, while an odd value such
        // as 7 is unchanged. The Integer argument is only checked for null.
        int updateChangedFlags = ComposeRuntime.updateChangedFlags(this.accountStateB | 1);
        SharedUtils.SkuPriceSelector(this.selectedMessages, this.isInitialLoad, this.isQuickReply, this.messageSharingEnabled, this.showLoadingIndicator, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
