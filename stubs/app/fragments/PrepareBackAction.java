// Stands in for androidx.fragment's FragmentManager.PrepareBackStateRecord (private): makes the top back-stack record the pending one.
package app.fragments;

public class PrepareBackAction implements Runnable {
    private final FragmentStackManager manager;

    public PrepareBackAction(FragmentStackManager manager) {
        this.manager = manager;
    }

    @Override
    public void run() {
        if (!manager.backStack.isEmpty()) manager.pendingRecord = manager.backStack.get(manager.backStack.size() - 1);
    }
}
