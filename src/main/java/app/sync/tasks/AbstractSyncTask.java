/*
 * Abstract sync task base; adds nothing to ModuleInitializer.
 */
package app.sync.tasks;

import module.ModuleInitializer;

public abstract class AbstractSyncTask extends ModuleInitializer {
}
