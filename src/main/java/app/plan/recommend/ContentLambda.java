/*
 * Holds two captured objects and, when g is called, renders one of three screens chosen by kind.
 * Of the four arguments it reads only the third, as the Compose composer. Kind 0 shows a program
 * header from the first BrideLix config entry, kind 1 shows an onboarding step from the first
 * Benefits entry, and any other kind shows a workout content panel. Callbacks built here are kept
 * in the composer's remembered slot and rebuilt only when their captured input changes or the slot
 * holds M0.m_2.a.
 */
package app.plan.recommend;

import app.anim.OnboardingComposables;
import app.anim.PaywallContent;
import app.compose.lambda.PlanComponentsKt;
import app.feature.workout.WorkoutSettingsViewModel;
import app.guide3.GuideActionCallback;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import life.enerjoy.justfit.lanvafen.appserver.body.PathConfig;
import onboarding.BodyProfileViewModel;

public final class ContentLambda implements Pb.d_2 {
    // Selects which screen this shared lambda renders.
    public final int kind;
    /**
     * What first and second hold depends on kind: a PathConfig plus a BodyProfileViewModel for
     * kind 0, a PathConfig plus a callback for kind 1, and a WorkoutSettingsViewModel plus a
     * callback otherwise.
     */
    public final Object first;
    public final Object second;

    public ContentLambda(int i, Object first, Object second) {
        this.kind = i;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object g(Object p1, Object p2, Object p3, Object p4) {
        switch (this.kind) {
            case 0:
                PathConfig onboardingControl = (PathConfig) this.first;
                BodyProfileViewModel bodyProfileViewModel = (BodyProfileViewModel) this.second;
                androidx.compose.runtime.Composer $composer = (androidx.compose.runtime.Composer) p3;
                final BodyProfileViewModel bodyProfileViewModel2 = bodyProfileViewModel;
                // firstOrNull yields null when the BrideLix list is empty, so the header can
                // receive null.
                PathConfig.OnboardingControl.BrideLix brideLix = (PathConfig.OnboardingControl.BrideLix) CollectionsKt.firstOrNull(onboardingControl.getOnboardingControl().getBrideLix());
                boolean invalid$iv = $composer.changedInstance(bodyProfileViewModel2);
                Object it$iv = $composer.rememberedValue();
                // The callback is rebuilt when the view model is a different instance or the
                // remembered value equals M0.m_2.a. Storing it lets later recompositions reuse the
                // same object.
                if (invalid$iv || it$iv == M0.m_2.a) {
                    it$iv = new AutoLoginDestination(bodyProfileViewModel2, 1);
                    $composer.updateRememberedValue(it$iv);
                }
                PaywallContent.showProgramHeader(null, brideLix, (Function0) it$iv, $composer, 0);
                return Unit.INSTANCE;
            case 1:
                PathConfig onboardingControl2 = (PathConfig) this.first;
                Function0 function0 = (Function0) this.second;
                androidx.compose.runtime.Composer $composer2 = (androidx.compose.runtime.Composer) p3;
                // Here the callback is passed straight through, and an empty Benefits list gives
                // null.
                OnboardingComposables.showOnboardingStep(null, (PathConfig.OnboardingControl.Benefits) CollectionsKt.firstOrNull(onboardingControl2.getOnboardingControl().getBenefits()), function0, $composer2, 0);
                return Unit.INSTANCE;
            default:
                WorkoutSettingsViewModel workoutSettingsViewModel = (WorkoutSettingsViewModel) this.first;
                Function0 function02 = (Function0) this.second;
                androidx.compose.runtime.Composer $composer3 = (androidx.compose.runtime.Composer) p3;
                final Function0 function03 = function02;
                // Here the cache key is the captured callback, checked with changed (equality)
                // rather than changedInstance (identity) as in kind 0.
                boolean invalid$iv2 = $composer3.changed(function03);
                Object it$iv2 = $composer3.rememberedValue();
                if (invalid$iv2 || it$iv2 == M0.m_2.a) {
                    it$iv2 = new GuideActionCallback(23, function03);
                    $composer3.updateRememberedValue(it$iv2);
                }
                PlanComponentsKt.ContentPanel(null, workoutSettingsViewModel, (Function0) it$iv2, $composer3, 0);
                return Unit.INSTANCE;
        }
    }
}
