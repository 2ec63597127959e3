/*
 * Helpers that add modifier elements to the end of an incoming chain: a background from a brush or
 * a color, clickable, combined clickable, focusable, hoverable and scrolling-container elements,
 * plus a key test. Each helper that takes a modifier returns modifier2.then(...), so the new
 * element comes after whatever the caller already built. Several helpers take an int mask whose
 * bits mark arguments the caller left out. When a bit is set, a default replaces that argument and
 * the value passed in is ignored.
 */
package androidx.compose.foundation;

import android.view.KeyEvent;

import app.beatmap.CursorUtil;

import effects.NpsViewModel;
import effects.RepeatMode;
import effects.SelectionState;
import effects.UrlType;

import events.EventStore;

import graphics.ColorUtils;
import graphics.GradientBrush;
import graphics.ShapeType;

import input.KeyCodes;
import input.KeyEventUtils;

import app.activity.coroutine.InteractionSource;

import kotlin.jvm.functions.Function0;

import modifier.ComposedModifierKt;
import modifier.Modifier2;
import modifier.ModifierCompanion;

import shapes.Shape;

import theme.Orientation;
import theme.StateValueHolder;
import theme.ThemeContext;

public abstract class a_2 {
    public static Modifier2 a(Modifier2 modifier2, GradientBrush gradientBrush, Shape shape, int i) {
        // Bit 2 of i marks the shape as omitted, so RectangleShape is used instead. With i = 2 the
        // passed shape never reaches the element.
        ShapeType resolvedShape = (i & 2) != 0 ? ColorUtils.RectangleShape : shape;
        // The brush variant passes color 0L together with the brush. b below passes its color with
        // a null brush, and the two pass different trailing ints (1 and 2).
        return modifier2.then(new BackgroundElement(0L, gradientBrush, resolvedShape, 1));
    }

    public static final Modifier2 b(Modifier2 modifier2, long j, ShapeType shape) {
        return modifier2.then(new BackgroundElement(j, null, shape, 2));
    }

    public static Modifier2 c(Modifier2 modifier2, InteractionSource interactionSource, RepeatMode repeatMode, boolean z, EventStore eventStore, Function0 function0, int i) {
        // Bit 4 makes enabled default to true, and bit 0x10 makes the event store default to null.
        // For example, i = 0x14 applies both defaults whatever z and eventStore hold.
        boolean enabled = (i & 4) != 0 ? true : z;
        EventStore role = (i & 0x10) != 0 ? null : eventStore;
        Modifier2 clickable;
        // A non-null repeatMode is handed to the ClickableElement. A null one gives the same
        // element with null in that slot.
        if (repeatMode != null) {
            clickable = new ClickableElement(interactionSource, repeatMode, false, enabled, null, role, function0);
        } else if (repeatMode == null) {
            clickable = new ClickableElement(interactionSource, null, false, enabled, null, role, function0);
        } else {
            ModifierCompanion companion = ModifierCompanion.INSTANCE;
            clickable = interactionSource != null
                    ? c_2.a(companion, interactionSource, repeatMode).then(new ClickableElement(interactionSource, null, false, enabled, null, role, function0))
                    : ComposedModifierKt.composed(companion, new b_2(repeatMode, enabled, role, function0));
        }
        return modifier2.then(clickable);
    }

    public static Modifier2 d(Modifier2 modifier2, String str, Function0 function0, int i) {
        // Bit 2 sets the label to null. The element gets no interaction source and no repeat mode,
        // is always enabled, and has true in its third slot.
        String label = (i & 2) != 0 ? null : str;
        return modifier2.then(new ClickableElement(null, null, true, true, label, null, function0));
    }

    public static Modifier2 e(Modifier2 modifier2, InteractionSource interactionSource, Function0 function0) {
        return modifier2.then(new CombinedClickableElement(function0, interactionSource));
    }

    public static final Modifier2 f(Modifier2 modifier2, boolean z, InteractionSource interactionSource) {
        // When z is false the empty companion is appended, which leaves the chain as it was.
        return modifier2.then(z ? new FocusableElement(interactionSource) : ModifierCompanion.INSTANCE);
    }

    public static Modifier2 g(Modifier2 modifier2, InteractionSource interactionSource) {
        return modifier2.then(new HoverableElement(interactionSource));
    }

    // True for the keys that trigger a click.
    public static final boolean h(KeyEvent keyEvent) {
        // The key id is compared against four codes: Enter, numpad Enter, Space and D-pad center.
        // Any other key gives false.
        long keyId = KeyEventUtils.getKeyId(keyEvent);
        int keyUnused = KeyCodes.KEY_UNUSED;
        return KeyCodes.matches(keyId, KeyCodes.KEY_ENTER) || KeyCodes.matches(keyId, KeyCodes.KEY_NUMPAD_ENTER) || KeyCodes.matches(keyId, KeyCodes.KEY_SPACE) || KeyCodes.matches(keyId, KeyCodes.KEY_DPAD_CENTER);
    }

    public static Modifier2 i(Modifier2 modifier2, ThemeContext themeContext, Orientation orientation, boolean z, boolean z2, StateValueHolder stateValueHolder, InteractionSource interactionSource, boolean z3, NpsViewModel npsViewModel) {
        float defaultValue = SelectionState.DEFAULT;
        Orientation vertical = Orientation.Vertical;
        ModifierCompanion companion = ModifierCompanion.INSTANCE;
        // The cursor comes from the orientation: VERTICAL for Vertical and HORIZONTAL for anything
        // else. It is applied ahead of the scrolling element, which receives npsViewModel first
        // and themeContext fourth.
        return modifier2.then(orientation == vertical ? CursorUtil.withCursor(companion, UrlType.VERTICAL) : CursorUtil.withCursor(companion, UrlType.HORIZONTAL))
                .then(new ScrollingContainerElement(npsViewModel, stateValueHolder, orientation, themeContext, interactionSource, z, z2, z3));
    }
}
