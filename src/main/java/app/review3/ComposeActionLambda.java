/*
 * Holds the arguments of one of two composable calls so they can be replayed later with a
 * Composer. Kind 0, set by the second constructor, calls FeedbackViewsKt.FeedbackPanel for a
 * ContinuationForPostBody. Kind 1, set by the first constructor, calls
 * CordLinkItemsKt.renderStickerCell for a StickerData. The three Object fields take their types
 * only from the constructor that filled them, and invoke casts them back by kind, so kind and
 * field contents must stay paired.
 */
package app.review3;

import app.ui.lambda2.CordLinkItemsKt;
import app.ui.lambda2.CordLinkPosition;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import coil.request.ComposeRuntime;
import androidx.compose.runtime.Composer;
import activity.template.ActivityTemplateConfig;
import activity.template.StickerData;
import androidx.compose.ui.Modifier;

public final class ComposeActionLambda implements Function2 {
    public final int kind;

    /**
     * Forwarded as the modifier argument of whichever composable is called.
     */
    public final Modifier state;

    public final boolean enabled;

    public final Function1 onClick;

    /**
     * Holds a ContinuationForPostBody for kind 0 or a StickerData for kind 1.
     */
    public final Object target;

    public final Object handler;

    public final Object content;

    /**
     * Sets kind 1. The item, page config and CordLinkPosition land in target, handler and content,
     * in that order.
     */
    public ComposeActionLambda(Modifier state, boolean enabled, StickerData target, ActivityTemplateConfig.LandingContent.MiddlePage handler, CordLinkPosition content, Function1 onClick, int flags) {
        kind = 1;
        this.state = state;
        this.enabled = enabled;
        this.target = target;
        this.handler = handler;
        this.content = content;
        this.onClick = onClick;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (kind) {
            case 0: {
                ContinuationForPostBody review = (ContinuationForPostBody) target;
                Function1 onAction = (Function1) handler;
                Function0 onTimeout = (Function0) content;
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                Modifier modifier2 = this.state;
                // Both branches pass the value from updateChangedFlags(1) rather than any stored
                // flags.
                int i = ComposeRuntime.updateChangedFlags(1);
                // Argument order differs from the constructor. The two cast handlers follow
                // enabled and onClick, and the modifier comes just before composer.
                FeedbackViewsKt.FeedbackPanel(review, this.enabled, this.onClick, onAction, onTimeout, modifier2, composer, i);
                return Unit.INSTANCE;
            }
            default: {
                StickerData item = (StickerData) target;
                ActivityTemplateConfig.LandingContent.MiddlePage builder = (ActivityTemplateConfig.LandingContent.MiddlePage) handler;
                CordLinkPosition viewCache = (CordLinkPosition) content;
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                Modifier modifier2 = this.state;
                int i = ComposeRuntime.updateChangedFlags(1);
                // Here the modifier comes first, unlike in the FeedbackPanel call.
                CordLinkItemsKt.renderStickerCell(modifier2, this.enabled, item, builder, viewCache, this.onClick, composer, i);
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * Sets kind 0. handler must be the Function1 and content the Function0, because invoke casts
     * them back to those types.
     */
    public ComposeActionLambda(ContinuationForPostBody review, boolean enabled, Function1 onClick, Function1 builder, Function0 onTimeout, Modifier modifier2, int i) {
        kind = 0;
        this.target = review;
        this.enabled = enabled;
        this.onClick = onClick;
        this.handler = builder;
        this.content = onTimeout;
        this.state = modifier2;
    }
}
