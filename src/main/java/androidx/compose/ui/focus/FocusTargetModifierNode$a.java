/*
 * Callback holder filler: J() calls K() on the given focus target and stores the returned
 * properties in the holder's A field, where the caller reads them afterwards.
 */
package androidx.compose.ui.focus;

import cj.a0_2;
import cj.l_2;

import pi.p_2;

import u1.m_2;

public final class FocusTargetModifierNode$a extends l_2 implements bj.a_2 {
    public final a0_2<m_2> val$B;
    public final FocusTargetModifierNode val$C;

    public FocusTargetModifierNode$a(a0_2<m_2> focusProperties, FocusTargetModifierNode node) {
        super(0);
        this.val$B = focusProperties;
        this.val$C = node;
    }

    @Override
    public final Object J() {
        a0_2<m_2> this_with = this.val$B;
        this_with.A = this.val$C.K();
        return p_2.a;
    }
}
