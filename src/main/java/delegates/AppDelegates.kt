package delegates

/**
 * The set-up that the application hands to a module at start, by kind (6: the push scheduler's,
 * PushAlarmScheduler.config). It carries its kind only; nothing reads more of it.
 */
class AppDelegates(val kind: Int)
