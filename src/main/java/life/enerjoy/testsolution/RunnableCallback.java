package life.enerjoy.testsolution;

import fr.Completion;
import fr.TsError;

import s.k_2;

/** Runs the wrapped task once the operation completes, whatever its result. */
public final class RunnableCallback implements Completion.Callback {
    public final Runnable callback;

    public RunnableCallback(k_2 task) {
        this.callback = task;
    }

    @Override
    public final void onComplete(boolean success, TsError error) {
        this.callback.run();
    }
}
