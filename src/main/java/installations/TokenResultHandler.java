/*
 * Completes a task with a PendingDeepLink built from a record's token fields, or with the
 * exception of a failure.
 */
package installations;

import com.google.android.gms.tasks.TaskCompletionSource;

import persistence.InstallationRecord;

public final class TokenResultHandler implements StatusHandler {
  public final TokenValidator validator;
  public final TaskCompletionSource taskSource;

  public TokenResultHandler(TokenValidator validator, TaskCompletionSource taskSource) {
    this.validator = validator;
    this.taskSource = taskSource;
  }

  @Override
  public final boolean onStatus(InstallationRecord response) {
    // Only status 4 with isTokenValid returning false gets through, which there means a non-empty
    // token that expires at least an hour from now.
    if (response.status == 4 && !validator.isTokenValid(response)) {

      String token = response.authToken;
      long fidCreationTime = response.creationTime;
      long expiresInSecs = response.expiresInSecs;

      if (token == null) {
        throw new NullPointerException("Null token");
      } else {
        PendingDeepLink result = new PendingDeepLink(fidCreationTime, expiresInSecs, token);
        // setResult throws if the task is already complete, unlike the trySetException used for
        // failures.
        taskSource.setResult(result);
        return true;
      }
    }

    return false;
  }

  @Override
  public final boolean onFailure(Exception e) {
    taskSource.trySetException(e);
    // Every failure is consumed.
    return true;
  }
}
