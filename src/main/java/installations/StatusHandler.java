package installations;

import persistence.InstallationRecord;

/**
 * Implementations report through the return value whether a record or failure was consumed.
 */
public interface StatusHandler {

  /** Returns true if the handler consumed the record. */
  boolean onStatus(InstallationRecord appData);

  /** Returns true if the handler consumed the exception. */
  boolean onFailure(Exception exception);
}
