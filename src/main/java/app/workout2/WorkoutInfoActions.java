package app.workout2;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import achievement.ui.AchievementGetFragment;
import app.form2.ComposeUtils;
import app.guide4.AppLogger;
import app.playback.PlayerDelegate;
import iap.ProductInfo;
import app.ui.workout2.WorkoutComposables;
import app.util5.ColorRounding;
import life.enerjoy.justfit.module.subscribe.SubscribeDiscountDialog;

public final class WorkoutInfoActions implements Function0 {
    public final int variant;
    public final MutableState firstState;
    public final MutableState secondState;

    public WorkoutInfoActions(MutableState firstState, MutableState secondState, int variant) {
        this.variant = variant;
        this.firstState = firstState;
        this.secondState = secondState;
    }

    /**
     * Actions for the workout info page, chosen by variant, that work on two shared Compose
     * states. Variants 0 and 2 and the default set or clear boolean states. Variant 1 logs a music
     * click, then either sets the first state or sets the second and toggles music. Variant 2 also
     * pauses the player and republishes state. Variant 3 instead reads ProductInfo from both
     * states and returns a discount percentage, so what the states hold depends on the variant.
     */
    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                // Variant 0 sets both states to false, one directly and one through
                // setBooleanState.
                this.firstState.setValue(Boolean.FALSE);
                WorkoutComposables.setBooleanState(this.secondState, false);
                return Unit.INSTANCE;
            case 1:
                {
                    AppLogger.logEvent("Workout_Info_Page_Music_Clicked", null);
                    MusicPlayer musicPlayer = MusicPlayer.INSTANCE;
                    // The current music type is read from MusicPlayer's state delegate. With
                    // NoMusic, only the first state is set: nothing is toggled, and the second
                    // state keeps its value.
                    if (((MusicState) MusicPlayer.state.delegate.getValue()).musicType == app.workout2.MusicPlaybackState.NoMusic) {
                        WorkoutComposables.setBooleanState(this.firstState, true);
                    } else {
                        this.secondState.setValue(Boolean.TRUE);
                        MusicPlayer.toggleMusic();
                    }
                    return Unit.INSTANCE;
                }
            case 2:
                {
                    MusicPlayer musicPlayer = MusicPlayer.INSTANCE;
                    PlayerDelegate playerDelegate = MusicPlayer.player;
                    // If player is null, the pause is skipped, but state is still published and
                    // both states still change.
                    if (playerDelegate != null) {
                        playerDelegate.pause();
                    }
                    MusicPlayer.publishState();
                    WorkoutComposables.setBooleanState(this.firstState, true);
                    this.secondState.setValue(Boolean.FALSE);
                    return Unit.INSTANCE;
                }
            case 3:
                {
                    int stability = SubscribeDiscountDialog.stability;
                    // The result is 1 - first / (second * 12), as a percentage. For example, first
                    // 60 and second 10 give 1 - 60/120 = 0.5, so 50 before rounding. A second
                    // value of 0 makes the float division give infinity or NaN rather than throw.
                    return ColorRounding.roundToPercent((1 - ComposeUtils.getFirstFloatValue((ProductInfo) this.firstState.getValue()) / (ComposeUtils.getFirstFloatValue((ProductInfo) this.secondState.getValue()) * 12)) * 100);
                }
            default:
                {
                    int zero = AchievementGetFragment.ZERO;
                    Boolean shown = Boolean.TRUE;
                    // The same Boolean.TRUE is written to both states.
                    this.firstState.setValue(shown);
                    this.secondState.setValue(shown);
                    return Unit.INSTANCE;
                }
        }
    }
}
