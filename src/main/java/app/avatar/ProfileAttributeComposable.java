/*
 * Adapts a ProfileAttributeFragment's render methods to Function2 so Compose can call them with a
 * Composer and changed flags, and the stored kind picks the method. Most kinds forward flags from
 * updateChangedFlags(1), while kind 2 first asks whether the group may be skipped.
 */
package app.avatar;

import coil.request.ComposeRuntime;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import life.enerjoy.justfit.module.profile.ProfileAttributeFragment;

public final class ProfileAttributeComposable implements Function2 {
    public final ProfileAttributeFragment fragment;

    public final int kind;

    /**
     * The one-argument form always builds kind 2, the skip-aware renderAttribute path.
     */
    public ProfileAttributeComposable(ProfileAttributeFragment profileAttributeFragment) {
        this.kind = 2;
        this.fragment = profileAttributeFragment;
    }

    /**
     * The middle int is not stored. Kind maps 0 to segment, 1 to action, 3 to option, 4 to
     * attribute, 5 to number and anything else to range.
     */
    public ProfileAttributeComposable(ProfileAttributeFragment profileAttributeFragment, int unused, int kind) {
        this.kind = kind;
        this.fragment = profileAttributeFragment;
    }

    @Override
    public final Object invoke(Object arg0, Object arg1) {
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer) arg0;
                ((Integer) arg1).intValue();
                int updatedFlags = ComposeRuntime.updateChangedFlags(1);
                fragment.renderSegmentAttribute(composer, updatedFlags);
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer) arg0;
                ((Integer) arg1).intValue();
                int updatedFlags = ComposeRuntime.updateChangedFlags(1);
                fragment.renderActionAttribute(composer, updatedFlags);
                return Unit.INSTANCE;
            }
            case 2: {
                Composer composer = (Composer) arg0;
                int intValue = ((Integer) arg1).intValue();
                // Bit 0 and whether the low two bits differ from 2 go to shouldExecute. For
                // example, intValue 2 passes 0 and false, while intValue 3 passes 1 and true.
                if (coil.request.ComposerMembersKt.shouldExecute(composer, intValue & 1, (intValue & 3) != 2)) {
                    // Unlike kind 4, this path passes 0 as the flags rather than updated ones.
                    fragment.renderAttribute(composer, 0);
                } else {
                    // skipToGroupEnd moves past this group's content, leaving what was composed
                    // before in place instead of rendering again.
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 3: {
                Composer composer = (Composer) arg0;
                ((Integer) arg1).intValue();
                int updatedFlags = ComposeRuntime.updateChangedFlags(1);
                fragment.renderOptionAttribute(composer, updatedFlags);
                return Unit.INSTANCE;
            }
            case 4: {
                Composer composer = (Composer) arg0;
                ((Integer) arg1).intValue();
                int updatedFlags = ComposeRuntime.updateChangedFlags(1);
                fragment.renderAttribute(composer, updatedFlags);
                return Unit.INSTANCE;
            }
            case 5: {
                Composer composer = (Composer) arg0;
                ((Integer) arg1).intValue();
                int updatedFlags = ComposeRuntime.updateChangedFlags(1);
                fragment.renderNumberAttribute(composer, updatedFlags);
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) arg0;
                ((Integer) arg1).intValue();
                int updatedFlags = ComposeRuntime.updateChangedFlags(1);
                fragment.renderRangeAttribute(composer, updatedFlags);
                return Unit.INSTANCE;
            }
        }
    }

}
