/*
 * Decides whether a record's auth token is missing or expires within one hour, treating creation
 * time and lifetime as seconds.
 */
package installations;

import android.text.TextUtils;

import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;

import persistence.InstallationRecord;
import support.ParamEncoding;

public final class TokenValidator {

  public static final long ONE_HOUR_SECONDS = TimeUnit.HOURS.toSeconds(1);
  /**
   * Matches exactly 39 characters: a leading A, then 38 letters, digits, underscores or hyphens.
   */
  public static final Pattern FID_PATTERN = Pattern.compile("\\AA[\\w-]{38}\\z");
  public final ParamEncoding prefs;
  public static TokenValidator instance;

  public TokenValidator(ParamEncoding prefs) {
    this.prefs = prefs;
  }

  /**
   * Returns false only for a non-empty token that stays valid for more than one hour from now,
   * otherwise true.
   */
  public final boolean isTokenValid(InstallationRecord appData) {
    if (!TextUtils.isEmpty(appData.authToken)) {

      // A token created at 1000 with 7200 seconds to live expires at 8200. At now 4000 the
      // threshold is 7600, so false results; at now 5000 it is 8600, so true results.
      long expirationTimeSec = appData.expiresInSecs + appData.creationTime;
      long nowSeconds = TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis());
      if (expirationTimeSec >= nowSeconds + ONE_HOUR_SECONDS) {
        return false;
      }
    }

    return true;
  }

}
