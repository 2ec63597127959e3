/*
 * Builds, inside a composition, a clickable modifier whose interaction source comes from the
 * composer's remembered slot. An indication is placed in front of it when a repeat mode is set.
 * The four fields hold the repeat mode, the enabled flag, the event store and the click callback
 * captured at construction, and each call to invoke passes them to the new elements.
 */
package androidx.compose.foundation;

import analytics.AnalyticsEventBuilder;

import effects.RepeatMode;

import events.EventStore;

import app.activity.coroutine.InteractionSource;

import kotlin.jvm.functions.Function0;

import modifier.Modifier2;
import modifier.ModifierCompanion;

import androidx.compose.runtime.Composer;
import coil.request.ComposerDefaults;

import slot.ContentSlot;

// Composed clickable with indication and a remembered interaction source.
public final class b_2 implements ContentSlot {
    public final RepeatMode a;
    public final boolean b;
    public final EventStore c;
    public final Function0 d;

    public b_2(RepeatMode a, boolean b1, EventStore c, Function0 d) {
        this.a = a;
        this.b = b1;
        this.c = c;
        this.d = d;
    }

    @Override
    public final Object invoke(Object o, Object o1, Object o2) {
        Modifier2 chainedWith = (Modifier2) o;
        Composer composer = (Composer) o1;
        ((Number) o2).intValue();
        // Opens a group with a fixed key. The endGroup below closes it, so the two calls must stay
        // paired.
        composer.startGroup(-1525724089);
        Object rememberedValue = composer.rememberedValue();
        // When the slot holds the composer's empty marker, a new mutable interaction source is
        // created. Otherwise the remembered object is cast and used.
        InteractionSource interactionSource = (InteractionSource) (rememberedValue == ComposerDefaults.EMPTY
                ? AnalyticsEventBuilder.rememberMutableInteractionSource(composer) : rememberedValue);
        // c_2.a returns the companion unchanged when the repeat mode is null, so no indication is
        // added in that case.
        Modifier2 indicated = c_2.a(ModifierCompanion.INSTANCE, interactionSource, this.a);
        EventStore onClickLabel = this.c;
        Function0 onClick = this.d;
        boolean enabled = this.b;
        // The same interaction source is passed to both the indication and the clickable element.
        Modifier2 result = indicated.then(new ClickableElement(interactionSource, null, false, enabled, null, onClickLabel, onClick));
        composer.endGroup(false);
        return result;
    }
}
