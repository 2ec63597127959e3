package app.avatar;

import coil.request.ComposeRuntime;
import app.compose.UiComposer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import life.enerjoy.justfit.module.profile.ProfileAttributeFragment;

/**
 * Kind chooses which fragment renderer runs. The one-argument constructor gives kind 2. Kind 4
 * calls the same renderer as kind 2 but without the skip check. Kinds 6 and above fall to
 * renderRangeAttribute.
 */
public final class ProfileAttributeComposable implements Function2 {
    public final ProfileAttributeFragment fragment;

    public final int kind;

    public ProfileAttributeComposable(ProfileAttributeFragment profileAttributeFragment) {
        this.kind = 2;
        this.fragment = profileAttributeFragment;
    }

    /**
     * The middle int is ignored.
     */
    public ProfileAttributeComposable(ProfileAttributeFragment profileAttributeFragment, int unused, int kind) {
        this.kind = kind;
        this.fragment = profileAttributeFragment;
    }

    @Override
    public final Object invoke(Object arg0, Object arg1) {
        switch (this.kind) {
            case 0: {
                UiComposer composer = (UiComposer) arg0;
                ((Integer) arg1).intValue();
                // Every kind except 2 ignores the incoming flags and always passes flags derived
                // from 1.
                int updatedFlags = ComposeRuntime.updateChangedFlags(1);
                fragment.renderSegmentAttribute(updatedFlags, composer);
                return Unit.INSTANCE;
            }
            case 1: {
                UiComposer composer = (UiComposer) arg0;
                ((Integer) arg1).intValue();
                int updatedFlags = ComposeRuntime.updateChangedFlags(1);
                fragment.renderActionAttribute(updatedFlags, composer);
                return Unit.INSTANCE;
            }
            case 2: {
                UiComposer composer = (UiComposer) arg0;
                int intValue = ((Integer) arg1).intValue();
                // Only kind 2 uses the incoming flags. Bit 0 is forwarded, and low bits equal to 2
                // pass false. Example: 2 gives (0, false), and 3 gives (1, true).
                if (composer.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                    fragment.renderAttribute(0, composer);
                } else {
                    // When not executing, the rest of this group is skipped instead of rendered.
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 3: {
                UiComposer composer = (UiComposer) arg0;
                ((Integer) arg1).intValue();
                int updatedFlags = ComposeRuntime.updateChangedFlags(1);
                fragment.renderOptionAttribute(updatedFlags, composer);
                return Unit.INSTANCE;
            }
            case 4: {
                UiComposer composer = (UiComposer) arg0;
                ((Integer) arg1).intValue();
                int updatedFlags = ComposeRuntime.updateChangedFlags(1);
                fragment.renderAttribute(updatedFlags, composer);
                return Unit.INSTANCE;
            }
            case 5: {
                UiComposer composer = (UiComposer) arg0;
                ((Integer) arg1).intValue();
                int updatedFlags = ComposeRuntime.updateChangedFlags(1);
                fragment.renderNumberAttribute(updatedFlags, composer);
                return Unit.INSTANCE;
            }
            default: {
                UiComposer composer = (UiComposer) arg0;
                ((Integer) arg1).intValue();
                int updatedFlags = ComposeRuntime.updateChangedFlags(1);
                fragment.renderRangeAttribute(updatedFlags, composer);
                return Unit.INSTANCE;
            }
        }
    }

}
