package app.config2

/**
 * A party that takes the crash attachment: CrashHandler writes ErrorAttachment/topic.json once for
 * each one registered in its listeners.
 */
interface CrashListener
