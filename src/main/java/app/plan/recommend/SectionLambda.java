/*
 * Renders one onboarding section from a captured PathConfig, AccountInfoData and click callback
 * when g is called, using only the third argument, as the composer. Kind 0 shows welcome content
 * built from the first Welcome config entry. Kinds 1, 2 and 3 show the route screen with the pain,
 * overweight and old-people filter singletons in that order, and any other kind uses the
 * large-body filter.
 */
package app.plan.recommend;

import app.anim.RouteScreen;
import app.anim.WelcomeScreens;
import app.model.AccountInfoData;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import life.enerjoy.justfit.lanvafen.appserver.body.PathConfig;

public final class SectionLambda implements Pb.d_2 {
    // Selects which screen this shared lambda renders.
    public final int kind;
    /**
     * Read on every call, so the current Welcome list and filter screens come from this one
     * config.
     */
    public final PathConfig state;
    public final AccountInfoData actions;
    public final Function0 onClick;

    public SectionLambda(PathConfig pathConfig, AccountInfoData accountInfoData, Function0 function0, int i) {
        this.kind = i;
        this.state = pathConfig;
        this.actions = accountInfoData;
        this.onClick = function0;
    }

    @Override
    public final Object g(Object p1, Object p2, Object p3, Object p4) {
        switch (this.kind) {
            case 0:
                androidx.compose.runtime.Composer $composer = (androidx.compose.runtime.Composer) p3;
                // firstOrNull passes null when the Welcome list is empty.
                WelcomeScreens.INSTANCE.WelcomeContent(null, (PathConfig.OnboardingControl.Welcome) CollectionsKt.firstOrNull(state.getOnboardingControl().getWelcome()), actions, onClick, $composer, 0, 1);
                return Unit.INSTANCE;
            case 1:
                androidx.compose.runtime.Composer $composer2 = (androidx.compose.runtime.Composer) p3;
                // Every filter case passes the same constant 48, so they differ only in the filter
                // singleton handed to showRoute.
                RouteScreen.showRoute(null, PainFilter.INSTANCE, state, actions, onClick, $composer2, 48);
                return Unit.INSTANCE;
            case 2:
                androidx.compose.runtime.Composer $composer3 = (androidx.compose.runtime.Composer) p3;
                RouteScreen.showRoute(null, OverweightFilter.INSTANCE, state, actions, onClick, $composer3, 48);
                return Unit.INSTANCE;
            case 3:
                androidx.compose.runtime.Composer $composer4 = (androidx.compose.runtime.Composer) p3;
                RouteScreen.showRoute(null, OldPeopleFilter.INSTANCE, state, actions, onClick, $composer4, 48);
                return Unit.INSTANCE;
            default:
                androidx.compose.runtime.Composer $composer5 = (androidx.compose.runtime.Composer) p3;
                RouteScreen.showRoute(null, LargeBodyFilter.INSTANCE, state, actions, onClick, $composer5, 48);
                return Unit.INSTANCE;
        }
    }
}
