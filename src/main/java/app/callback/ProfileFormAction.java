/*
 * Captures the arguments of ComposeUtils2.priceButtonPanel and calls it again whenever it is
 * invoked with a Composer and an Integer, the shape of a two-argument composable callback. Every
 * kind runs the same call, and the changed flags always come from the constant 1 rather than from
 * a stored value.
 */
package app.callback;

import subscribe.SkusInfo;
import subscribe.UiScaleInfo;
import subscribe.DiscountStyle;
import subscribe.GuideChoiceInfo;
import subscribe.FormField;

import androidx.compose.runtime.Composer;

import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.ui2.ComposeUtils2;

import coil.request.ComposeRuntime;

public final class ProfileFormAction implements Function2 {
    public final SkusInfo accountStateB;
    public final boolean clearData;
    public final Function0 errorState;
    public final FormField feedbackState;
    public final UiScaleInfo isInitialLoad;
    public final Function1 isQuickReply;
    public final Function1 messageSharingEnabled;
    public final Function1 onUtteranceCompleted;
    public final Function1 onWordClick;
    public final int kind;
    public final Modifier selectedMessages;
    public final boolean setClosingState;
    public final boolean setListeningUi;
    public final GuideChoiceInfo shouldClearData;
    public final DiscountStyle showLoadingIndicator;

    /**
     * The first fourteen parameters arrive in exactly the order priceButtonPanel takes them,
     * though each is stored under a field whose name does not reflect its type; i2 selects kind.
     * Keeping this order aligned with the calls below is what keeps each value in its right slot.
     */
    public ProfileFormAction(Modifier modifier2, DiscountStyle discountStyle, Function1 function1, Function1 function12, Function1 function13, Function1 function14, SkusInfo skusInfo, boolean z, boolean z2, GuideChoiceInfo guideChoiceInfo, boolean z3, UiScaleInfo uiScaleInfo, FormField formField, Function0 function0, int i, int i2) {
        this.kind = i2;
        this.selectedMessages = modifier2;
        this.showLoadingIndicator = discountStyle;
        this.onWordClick = function1;
        this.onUtteranceCompleted = function12;
        this.messageSharingEnabled = function13;
        this.isQuickReply = function14;
        this.accountStateB = skusInfo;
        this.isInitialLoad = uiScaleInfo;
        this.shouldClearData = guideChoiceInfo;
        this.setListeningUi = z;
        this.clearData = z2;
        this.setClosingState = z3;
        this.feedbackState = formField;
        this.errorState = function0;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Kind 0, kind 1 and every other value run the same body, so kind does not change the
        // result.
        switch (this.kind) {
            case 0:
                // The Composer is forwarded as is; the Integer that follows is only dereferenced,
                // so a null one throws, and its value is not otherwise used.
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                // Flags come from the constant 1 rather than a captured changed value, so every
                // call passes the same flags.
                int updateChangedFlags = ComposeRuntime.updateChangedFlags(1);
                // Argument order mirrors the constructor parameters, with the Composer and the
                // flags added last.
                ComposeUtils2.priceButtonPanel(this.selectedMessages, this.showLoadingIndicator, this.onWordClick, this.onUtteranceCompleted, this.messageSharingEnabled, this.isQuickReply, this.accountStateB, this.setListeningUi, this.clearData, this.shouldClearData, this.setClosingState, this.isInitialLoad, this.feedbackState, this.errorState, composer, updateChangedFlags);
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                int updateChangedFlags2 = ComposeRuntime.updateChangedFlags(1);
                ComposeUtils2.priceButtonPanel(this.selectedMessages, this.showLoadingIndicator, this.onWordClick, this.onUtteranceCompleted, this.messageSharingEnabled, this.isQuickReply, this.accountStateB, this.setListeningUi, this.clearData, this.shouldClearData, this.setClosingState, this.isInitialLoad, this.feedbackState, this.errorState, composer2, updateChangedFlags2);
                return Unit.INSTANCE;
            default:
                Composer composer3 = (Composer) obj;
                ((Integer) obj2).getClass();
                int updateChangedFlags3 = ComposeRuntime.updateChangedFlags(1);
                ComposeUtils2.priceButtonPanel(this.selectedMessages, this.showLoadingIndicator, this.onWordClick, this.onUtteranceCompleted, this.messageSharingEnabled, this.isQuickReply, this.accountStateB, this.setListeningUi, this.clearData, this.shouldClearData, this.setClosingState, this.isInitialLoad, this.feedbackState, this.errorState, composer3, updateChangedFlags3);
                return Unit.INSTANCE;
        }
    }
}
