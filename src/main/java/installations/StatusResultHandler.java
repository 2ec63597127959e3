/*
 * Completes a task with the record's id once the record reaches status 3, 4 or 5, and leaves
 * failures to other handlers.
 */
package installations;

import com.google.android.gms.tasks.TaskCompletionSource;

import persistence.InstallationRecord;

public final class StatusResultHandler implements StatusHandler {
  public final TaskCompletionSource taskSource;

  public StatusResultHandler(TaskCompletionSource taskSource) {
    this.taskSource = taskSource;
  }

  @Override
  public final boolean onStatus(InstallationRecord response) {
    if (response.status == 3 || response.status == 4 || response.status == 5) {
      // trySetResult ignores a task that is already complete, so a later matching record does not
      // throw.
      taskSource.trySetResult(response.id);
      return true;
    }

    return false;
  }

  @Override
  public final boolean onFailure(Exception e) {
    return false;
  }
}
