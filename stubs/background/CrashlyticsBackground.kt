// Stand-in for Crashlytics' background worker: its executor.
package background

import java.util.concurrent.Executor

class CrashlyticsBackground(val executor: Executor)
