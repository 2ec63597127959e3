package applog

/** The file helpers' log tag object ([app.util.AppLog]) under the name MultiStateSuspendLambda imports. */
typealias AppLog = app.util.AppLog
