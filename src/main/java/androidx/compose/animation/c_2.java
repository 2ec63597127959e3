/*
 * Supplies a modifier that appends a SizeAnimationModifierElement built from a spring spec, and
 * keeps a long constant with Integer.MIN_VALUE in both 32-bit halves.
 */
package androidx.compose.animation;

import animation.AnimatableKt;
import animation.AnimationSpec;

import app.beatmap.CursorUtil;

import androidx.compose.ui.Modifier;
import modifier.ModifierCompanion;

import pack.PackedValue;

public abstract class c_2 {
    // Integer.MIN_VALUE packed into both halves of a long.
    public static final long a;

    static {
        long l = Integer.MIN_VALUE;
        // The mask stops sign extension. As a long, l is 0xFFFFFFFF80000000, so its low half
        // becomes 0x80000000 and a ends up as 0x8000000080000000.
        a = l & 0xffffffffL | l << 32;
    }

    public static Modifier a() {
        long l = 1;
        // Packing 1 the same way gives 0x0000000100000001 for the PackedValue.
        AnimationSpec spec = AnimatableKt.spring(0.0F, 400.0F, new PackedValue(l & 0xffffffffL | l << 32), 1);
        return CursorUtil.toModifier(ModifierCompanion.INSTANCE).then(new SizeAnimationModifierElement(spec));
    }
}
