/*
 * Focus target node whose focus state lives in K. K() and M() make the same upward walk, starting
 * at A.D and moving through each ancestor layout node's chain. K() collects focus properties on
 * that walk, and M() hands event nodes to the focus owner. L() obtains K()'s result through a
 * callback holder, and t() reruns L() and calls u1.f_2.b when the state changed.
 */
package androidx.compose.ui.focus;

import cj.a0_2;
import cj.k_2;

import l2.i0_2;
import l2.i_2;
import l2.k0_2;
import l2.t0_2;
import l2.u0_2;
import l2.z_2;

import r1.f_2;

import u1.e_2;
import u1.m_2;
import u1.n_2;
import u1.o_2;
import u1.v_2;

public final class FocusTargetModifierNode extends f_2.c_2 implements t0_2, k2.f_2 {
    /**
     * Starts Inactive; J() resets ActiveParent to Inactive.
     */
    public v_2 K = v_2.Inactive;

    /**
     * Single instance with identity equality, so the fixed hash code stays consistent; e() returns
     * the given node unchanged.
     */
    public static final class FocusTargetModifierElement extends i0_2 {

        public static final FocusTargetModifierElement A = new FocusTargetModifierElement();

        private FocusTargetModifierElement() {
        }

        @Override
        public final f_2.c_2 a() {
            return new FocusTargetModifierNode();
        }

        @Override
        public final f_2.c_2 e(f_2.c_2 node) {
            return (FocusTargetModifierNode) node;
        }

        @Override
        public final boolean equals(Object obj) {
            return obj == this;
        }

        @Override
        public final int hashCode() {
            return 1739042953;
        }
    }

    @Override
    public final void J() {
        v_2 fs = this.K;
        int i = 0;
        if (fs == v_2.Active || fs == v_2.Captured) {
            i = 1;
        }
        // i is a flag set for Active or Captured. ActiveParent runs M() then drops to Inactive,
        // Inactive only runs M(), and other states do nothing.
        if (i != 0) {
            i_2.f(this).getFocusOwner().l(true);
        } else if (fs == v_2.ActiveParent) {
            M();
            this.K = v_2.Inactive;
        } else if (fs == v_2.Inactive) {
            M();
        }
    }

    public final n_2 K() {
        n_2 focusProperties = new n_2();
        // Needs A.J to be true, else IllegalStateException is thrown before any property is
        // applied.
        if (!A.J) {
            throw new IllegalStateException("Check failed.".toString());
        }
        f_2.c_2 node = A.D;
        z_2 nearestAncestor$ui_release = i_2.e(this);
        // Walk up the ancestors, applying property modifiers until the next focus target is reached
        while (nearestAncestor$ui_release != null) {
            k0_2 k0Var = nearestAncestor$ui_release.b0;
            // 3072 is 1024 plus 2048. The first matching node with bit 1024 ends the walk and
            // returns what was collected, and any other match must be an o_2 that writes into
            // focusProperties.
            if ((k0Var.e.C & 3072) != 0) {
                while (node != null) {
                    if ((node.B & 3072) != 0) {
                        if ((node.B & 1024) != 0) {
                            return focusProperties;
                        }
                        if (!(node instanceof o_2)) {
                            throw new IllegalStateException("Check failed.".toString());
                        }
                        ((o_2) node).j(focusProperties);
                    }
                    node = node.D;
                }
            }
            // When z() returns null the ancestor loop ends and the full set is returned.
            nearestAncestor$ui_release = nearestAncestor$ui_release.z();
            k0_2 ancestorNodes = nearestAncestor$ui_release == null ? null : nearestAncestor$ui_release.b0;
            node = ancestorNodes == null ? null : ancestorNodes.d;
        }
        return focusProperties;
    }

    public final void L() {
        v_2 fs = this.focusStateOrSelf();
        int i = 0;
        if (fs == v_2.Active || fs == v_2.Captured) {
            i = 1;
        }
        if (i != 0) {
            a0_2 a0Var = new a0_2();
            u0_2.a(this, new FocusTargetModifierNode$a(a0Var, this));
            // Read after u0_2.a is handed the callback; if A is still null, k_2.m is called and
            // null is thrown.
            m_2 properties = (m_2) a0Var.A;
            if (properties == null) {
                k_2.m("focusProperties");
                throw null;
            } else if (!properties.a()) {
                i_2.f(this).getFocusOwner().l(true);
            }
        }
    }

    private v_2 focusStateOrSelf() {
        return this.K;
    }

    public final void M() {
        if (A.J) {
            f_2.c_2 final_child = A.D;
            z_2 nearestAncestor$ui_release = i_2.e(this);
            // Walk up the ancestors, notifying event nodes that do not belong to another focus target
            while (nearestAncestor$ui_release != null) {
                k0_2 k0Var = nearestAncestor$ui_release.b0;
                if ((k0Var.e.C & 5120) != 0) {
                    while (final_child != null) {
                        // 5120 is 1024 plus 4096, so a counted match has bit 4096 and must be an
                        // e_2 sent to g(). Unlike K(), a bit-1024 node is skipped without ending
                        // the walk.
                        if ((final_child.B & 5120) != 0 && !((final_child.B & 1024) != 0)) {
                            if (!(final_child instanceof e_2)) {
                                throw new IllegalStateException("Check failed.".toString());
                            }
                            i_2.f(this).getFocusOwner().g((e_2) final_child);
                        }
                        final_child = final_child.D;
                    }
                }
                nearestAncestor$ui_release = nearestAncestor$ui_release.z();
                k0_2 ancestorNodes = nearestAncestor$ui_release == null ? null : nearestAncestor$ui_release.b0;
                final_child = ancestorNodes == null ? null : ancestorNodes.d;
            }
            return;
        }
        throw new IllegalStateException("Check failed.".toString());
    }

    @Override
    public final void t() {
        v_2 previousFocusState = this.K;
        // u1.f_2.b runs only if k_2.a finds that the state before and after L() differs.
        L();
        if (!k_2.a(previousFocusState, this.K)) {
            u1.f_2.b(this);
        }
    }
}
