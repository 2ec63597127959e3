/*
 * Static holder for a logger named after this class and a ListenerRegistration. On class load, if
 * the current PlatformConfig has a provider, a PlatformInitializer is built from its settings and
 * the new instance is not kept.
 */
package app.diagnostics;

import app.platform.PlatformConfig;
import app.platform.PlatformInitializer;
import app.platform.PlatformSettings;

import dispatch.ListenerRegistration;

import java.util.logging.Logger;

public abstract class AppDiagnostics {
  public static final Logger logger = Logger.getLogger(AppDiagnostics.class.getName());
  public static final ListenerRegistration pool = new ListenerRegistration(28);

  static {
    PlatformConfig config = PlatformConfig.current;
    if (config.provider != null) {
      PlatformSettings settings = config.settings;
      new PlatformInitializer(settings, null);
    }
  }
}
