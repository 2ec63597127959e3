package tasks

import module.ModuleInitializer

/** One entry of the SDK bootstrap's run: kind 1 the sync entry, kind 0 an import entry; [target] is the bootstrap. */
class TaskEntry(@JvmField val target: ModuleInitializer, @JvmField val kind: Int)
