/*
 * Runnable that, when run, sends the main activity to a screen chosen by tabIndex through its main
 * view model.
 */
package app.main.ui;

import app.main.tab.TabType;

import life.enerjoy.justfit.main.MainActivity;

public final class MainMenuTask implements Runnable {
    /**
     * 0 posts a fragment event; 1 to 5 each pick a Workout category; any other value, negative
     * ones included, falls to the default.
     */
    public final int tabIndex;
    public final MainActivity activity;

    public MainMenuTask(MainActivity activity, int tabIndex) {
        this.tabIndex = tabIndex;
        this.activity = activity;
    }

    @Override
    public final void run() {
        int flags = MainActivity.DEFAULT_FLAGS;
        MainActivity act = this.activity;
        switch (tabIndex) {
            case 0:
                // Index 0 is the only case that posts a fragment name instead of selecting a tab.
                act.getMainViewModel().fragmentEvent.post("ActivityTemplateFragment");
                break;
            case 1:
                act.getMainViewModel().selectTab(TabType.Workout, "FaceYoga");
                break;
            case 2:
                act.getMainViewModel().selectTab(TabType.Workout, "BodyRecovery");
                break;
            case 3:
                act.getMainViewModel().selectTab(TabType.Workout, "DancePartyTime");
                break;
            case 4:
                act.getMainViewModel().selectTab(TabType.Workout, "PlusSizeWorkouts");
                break;
            case 5:
                act.getMainViewModel().selectTab(TabType.Workout, "LowImpactWorkouts");
                break;
            // Out-of-range indexes are not rejected: they open the Workout tab on "BellyFatBurn".
            default:
                act.getMainViewModel().selectTab(TabType.Workout, "BellyFatBurn");
                break;
        }
    }
}
