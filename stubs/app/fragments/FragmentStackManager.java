// Stands in for androidx.fragment's FragmentManager internals that its predictive-back callback
// (merged into app.compose.FragmentBackCallback, type 3) runs on: the pending back record, the
// queued actions, the back stack, the special-effects controllers of the records' containers.
package app.fragments;

import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import app.backpress.BackPressCallback;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class FragmentStackManager {
    public Record pendingRecord;
    public boolean executingActions;
    public BackPressCallback backCallback;
    public final ArrayList<Object> backStackListeners = new ArrayList<>();
    public final BackDispatcher backDispatcher = new BackDispatcher();
    public final ArrayList<Record> backStack = new ArrayList<>();
    private final ArrayList<Runnable> pendingActions = new ArrayList<>();
    private final LinkedHashMap<ViewGroup, EffectsController> controllers = new LinkedHashMap<>();

    public static boolean isLoggable(int level) {
        return Log.isLoggable("FragmentManager", level);
    }

    public static Set<Fragment> fragmentsOf(Record record) {
        LinkedHashSet<Fragment> fragments = new LinkedHashSet<>();
        for (RecordOp op : record.ops) {
            if (op.fragment != null) fragments.add(op.fragment);
        }
        return fragments;
    }

    /**
     * Only the reentrancy check, which FragmentManager pairs with host and thread checks; this
     * class never sets executingActions to true.
     */
    public void ensureExecReady() {
        if (executingActions) throw new IllegalStateException("FragmentManager is already executing transactions");
    }

    /**
     * allowStateLoss is ignored and no commit is scheduled: FragmentManager throws after state is
     * saved unless it is true.
     */
    public void enqueue(Runnable action, boolean allowStateLoss) {
        synchronized (pendingActions) {
            pendingActions.add(action);
        }
    }

    /** Runs the queued actions; true when there were any. */
    public boolean execPendingActions(boolean allowStateLoss) {
        // Runs each queued runnable once, while FragmentManager repeats until nothing is pending.
        ArrayList<Runnable> actions;
        synchronized (pendingActions) {
            actions = new ArrayList<>(pendingActions);
            pendingActions.clear();
        }
        for (Runnable action : actions) action.run();
        return !actions.isEmpty();
    }

    public void finishExecution() {
        executingActions = false;
    }

    public void popStack() {
        if (!backStack.isEmpty()) backStack.remove(backStack.size() - 1);
        updateBackCallbackEnabled();
    }

    public void updateBackCallbackEnabled() {
        // FragmentManager also enables it while actions are pending, and only as primary
        // navigation.
        if (backCallback != null) backCallback.setEnabled(!backStack.isEmpty());
    }

    /** The controllers of the containers that the records' fragments sit in, records start until end. */
    public Set<EffectsController> collectControllers(List<Record> records, int start, int end) {
        LinkedHashSet<EffectsController> found = new LinkedHashSet<>();
        for (int i = start; i < end; i++) {
            for (RecordOp op : records.get(i).ops) {
                // Uses the view's parent, not the fragment's stored container, so a fragment
                // without a view adds no controller.
                View view = op.fragment == null ? null : op.fragment.getView();
                if (view != null && view.getParent() instanceof ViewGroup) {
                    ViewGroup container = (ViewGroup) view.getParent();
                    EffectsController controller = controllers.get(container);
                    if (controller == null) {
                        controller = new EffectsController(container);
                        controllers.put(container, controller);
                    }
                    found.add(controller);
                }
            }
        }
        return found;
    }

    public StateHolder getStateHolder(Fragment fragment) {
        return new StateHolder(fragment);
    }

    /** A back-stack record: its ops, whether it is still active, the runnables run when it ends. */
    public static class Record {
        public final ArrayList<RecordOp> ops = new ArrayList<>();
        public boolean active = true;
        public boolean cancelling;
        public ArrayList<Object> commitRunnables;

        public void beginCancel() {
            cancelling = true;
        }

        public void executeCancel() {
            if (commitRunnables == null) return;
            for (Object runnable : new ArrayList<>(commitRunnables)) {
                if (runnable instanceof Runnable) ((Runnable) runnable).run();
            }
            commitRunnables = null;
        }
    }

    public static class BackDispatcher {
        public Runnable fallback;

        public void dispatchBack() {
            if (fallback != null) fallback.run();
        }
    }

    /** The special effects of one container: its operations and the effects they collected. */
    public static class EffectsController {
        public final ViewGroup container;
        public final ArrayList<Operation> operations = new ArrayList<>();
        public final ArrayList<Effect> committed = new ArrayList<>();

        public EffectsController(ViewGroup container) {
            this.container = container;
        }

        public void collectEffects(List<Operation> operations) {
            for (Operation operation : operations) {
                for (Effect effect : operation.effects) effect.collected = true;
            }
        }

        public void commitEffects(List<Operation> operations) {
            for (Operation operation : operations) {
                for (Effect effect : operation.effects) {
                    effect.onCommit(container);
                    committed.add(effect);
                }
            }
        }
    }

    /** A fragment's state: brought to its lifecycle's current state. */
    public static class StateHolder {
        public final Fragment fragment;
        public Lifecycle.State state;

        public StateHolder(Fragment fragment) {
            this.fragment = fragment;
        }

        public void updateState() {
            state = fragment.getLifecycle().getCurrentState();
        }
    }
}
